/*
 * Covers the root checks and RootActivity's controls. The settings check and RootCheckActivity
 * react to su accepting or refusing. The SELinux toggle reflects and writes the mode kept in
 * SU_STATE/selinux. The rotation and WifiADB buttons leave their commands in the su log.
 */
package com.zendano.sinetoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ToggleButton;

import org.junit.Test;

import java.nio.file.Files;
import java.time.Duration;

public class RootToolsTest extends ToolboxTestBase {

    @Test
    public void settingsRootCheckToastsFoundOrNotFound() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        // su accepts at first, because ToolboxTestBase removes the refuse file before each test.
        click(setting, "检测ROOT权限");
        assertEquals("ROOT权限检测成功", latestToast());
        refuseRoot();
        click(setting, "检测ROOT权限");
        assertEquals("未检测到ROOT", latestToast());
    }

    @Test
    public void rootCheckOpensRootToolsAfterItsDelay() {
        RootCheckActivity check = start(RootCheckActivity.class);
        // Nothing starts at once; idling the main looper for 300 ms runs the delayed hand-off.
        assertNull(nextStarted(check));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(RootActivity.class.getName(), nextStarted(check).getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void rootCheckOnlyToastsWhenRootIsRefused() throws Exception {
        refuseRoot();
        RootCheckActivity check = start(RootCheckActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("未检测到ROOT，请确保同意了ROOT请求！", latestToast());
        // With root refused, only the toast appears, and the screen still finishes.
        assertNull(nextStarted(check));
        assertTrue(check.isFinishing());
    }

    /**
     * Writes the mode into the selinux file and opens a new RootActivity, whose toggle is set from
     * that file.
     */
    private ToggleButton selinuxToggle(String mode) throws Exception {
        Files.writeString(SU_STATE.resolve("selinux"), mode + "\n");
        return start(RootActivity.class).findViewById(R$id.selinux_togglebutton);
    }

    @Test
    public void selinuxToggleShowsTheModeAndSwitchesIt() throws Exception {
        ToggleButton toggle = selinuxToggle("Permissive");
        assertTrue(toggle.isChecked());
        assertEquals("SELinux：禁用模式", selinuxToggle("Disabled").getText().toString());

        toggle = selinuxToggle("Enforcing");
        assertFalse(toggle.isChecked());
        assertEquals("SELinux：强制模式", toggle.getText().toString());
        // Each click flips the mode in the file: Enforcing to Permissive, then back again.
        toggle.performClick();
        assertEquals("SELinux已设置为宽容模式", latestToast());
        assertEquals("Permissive\n", Files.readString(SU_STATE.resolve("selinux")));
        toggle.performClick();
        assertEquals("Enforcing\n", Files.readString(SU_STATE.resolve("selinux")));

        refuseRoot();
        // A click while root is refused shows the error toast and leaves the toggle unchecked, as
        // it was before the click.
        toggle.performClick();
        assertEquals("执行ROOT指令出错", latestToast());
        assertFalse(toggle.isChecked());
    }

    @Test
    public void rotationAndWifiAdbSendTheirCommands() throws Exception {
        RootActivity root = start(RootActivity.class);
        click(root, "开启屏幕自动旋转");
        click(root, "关闭屏幕自动旋转");
        click(root, "开启WifiADB");
        String toast = latestToast();
        // The address must be dotted IPv4, not loopback, with port 5555.
        assertTrue(toast, toast.matches("WifiADB已于 \\d+\\.\\d+\\.\\d+\\.\\d+:5555 上开启"));
        assertFalse(toast, toast.contains(" 127."));
        // Both rotation clicks write accelerometer_rotation, 1 to turn it on and 0 to turn it off,
        // before the three WifiADB lines.
        String rotation = "content insert --uri content://settings/system --bind name:s:accelerometer_rotation --bind value:i:";
        assertEquals(rotation + "1\n" + rotation + "0\n"
                + "setprop service.adb.tcp.port 5555\nstop adbd\nstart adbd\n", rootLog());
    }
}
