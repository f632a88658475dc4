/*
 * Walks the root tool screens from RootActivity the way a user would, following each button into
 * the screen it starts. The tests check the su command log and the toasts: density, reboot,
 * remount and shell actions run only on confirmation or valid input, and the shell's history
 * persists and is pruned only on yes.
 */
package com.zendano.sinetoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

public class RootSubScreensTest extends ToolboxTestBase {

    /** Opens the screen that the button leads to, from the screen that RootActivity opens. */
    private Activity follow(Activity from, String button) throws Exception {
        click(from, button);
        Intent intent = nextStarted(from);
        // The screen is built with the started intent itself, so extras such as "reboot" or "dd"
        // reach it.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void densityIsAppliedAndAnEmptyFieldOpensTheErrorDialog() throws Exception {
        Activity dpi = follow(start(RootActivity.class), "修改屏幕DPI");
        // The field starts empty, so the first tap opens ErrorDialog and runs nothing.
        click(dpi, "应用");
        Intent error = nextStarted(dpi);
        assertEquals(ErrorDialog.class.getName(), error.getComponent().getClassName());
        assertTrue(error.hasExtra("title") && error.hasExtra("content"));
        assertEquals("", rootLog());

        ((EditText) dpi.findViewById(R$id.dpiInput)).setText("320");
        click(dpi, "应用");
        // Each command appears in the log followed by a newline, as ShellUtils writes it.
        assertEquals("wm density 320\n", rootLog());
        assertEquals("DPI已设置为 320", latestToast());
    }

    @Test
    public void rebootDialogsRunRecoveryAndEdlOnYesOnly() throws Exception {
        Activity reboot = follow(start(RootActivity.class), "高级重启");
        Activity recovery = follow(reboot, "重启到Recovery");
        // Cancel finishes the dialog and runs nothing. The same instance is then confirmed, which
        // runs reboot recovery.
        click(recovery, "取消");
        assertTrue(recovery.isFinishing());
        assertEquals("", rootLog());
        click(recovery, "确认");
        assertEquals("即将重启到recovery", latestToast());
        // The EDL button's dialog gets reboot 2, so its confirm adds reboot edl after the first
        // line.
        click(follow(reboot, "重启到EDL"), "确认");
        assertEquals("reboot recovery\nreboot edl\n", rootLog());
    }

    @Test
    public void remountYesRemountsSystemReadWrite() throws Exception {
        // Two steps lead here: the remount screen, then its /system button, whose dialog gets dd
        // 1.
        Activity tip = follow(follow(start(RootActivity.class), "分区重新挂载"), "/system");
        click(tip, "确认");
        assertEquals("mount -o rw,remount /system\n", rootLog());
        assertEquals("/system已挂载为读写", latestToast());
    }

    @Test
    public void shellRunsCommandsKeepsThemAndRemovesOnlyOnYes() throws Exception {
        RootShellActivity shell = (RootShellActivity) follow(start(RootActivity.class), "ROOT终端");
        EditText input = shell.findViewById(R$id.shell_edittext);
        input.setText("echo one");
        click(shell, "执行");
        assertEquals("one\n", ((TextView) shell.findViewById(R$id.shell_status)).getText().toString());
        assertEquals("执行成功", ((TextView) shell.findViewById(R$id.shell_statustext)).getText().toString());
        input.setText("wm density 480");
        click(shell, "执行");

        // the list survives a restart
        shell = start(RootShellActivity.class);
        LinearLayout launcher = shell.findViewById(R$id.root_shell_launcher);
        assertEquals(2, launcher.getChildCount());
        // The second item is "wm density 480". Clicking it runs the command again, so the log
        // holds it twice.
        launcher.getChildAt(1).performClick();
        assertEquals("wm density 480\nwm density 480\n", rootLog());

        launcher.getChildAt(0).performLongClick();
        // The long click used startActivityForResult, so the intent comes from the for-result
        // queue. It is reused for both dialogs.
        Intent ask = shadowOf(shell).getNextStartedActivityForResult().intent;
        RootShellRemoveDialog no = start(RootShellRemoveDialog.class, ask);
        click(no, "取消");
        // receiveResult hands the dialog's result intent to onActivityResult. After cancel, both
        // items remain.
        shadowOf(shell).receiveResult(ask, Activity.RESULT_OK, shadowOf(no).getResultIntent());
        assertEquals(2, launcher.getChildCount());

        RootShellRemoveDialog yes = start(RootShellRemoveDialog.class, ask);
        click(yes, "确认");
        shadowOf(shell).receiveResult(ask, Activity.RESULT_OK, shadowOf(yes).getResultIntent());
        assertEquals(1, launcher.getChildCount());
        assertEquals("wm density 480", ((TextView) launcher.getChildAt(0)).getText().toString());
    }
}
