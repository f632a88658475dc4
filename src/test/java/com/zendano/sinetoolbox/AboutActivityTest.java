/*
 * Drives AboutActivity's update check against a local UpdateServer that serves release JSON from a
 * temporary file. The tests check the toast, the update tip and the log screen it opens, the end
 * of the check's thread, the error toast for a non-JSON answer, and the hidden reboot prompt
 * reached by tapping the version text.
 */
package com.zendano.sinetoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import server.UpdateServer;

public class AboutActivityTest extends ToolboxTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the About screen against the update server stand-in and waits for the check's toast. */
    private AboutActivity openWithRelease(String release) throws Exception {
        Path file = folder.newFile().toPath();
        Files.writeString(file, release);
        try (UpdateServer server = new UpdateServer(file)) {
            // The activity must start while the server is open, because the server closes when
            // this block ends.
            AboutActivity about = start(AboutActivity.class);
            // Polls up to 200 times at 50 ms, about 10 s, until the check shows a toast;
            // latestToast gives null until then.
            for (int i = 0; i < 200 && latestToast() == null; i++) {
                Thread.sleep(50);
            }
            return about;
        }
    }

    @Test
    public void newerReleaseIsAnnouncedAndItsTipOpensTheLog() throws Exception {
        AboutActivity about = openWithRelease("{\"version_code\":2,\"version_name\":\"2.0\",\"update_log\":\"修复问题\"}");
        // Version code 2 counts as newer, while the next test shows that code 1 counts as current.
        assertEquals("发现新版本：2.0", latestToast());
        assertEquals("发现新版本，点我查看更新日志", ((TextView) about.findViewById(R$id.about_updateTip)).getText().toString());

        // click matches contained text, so part of the label is enough to find the tip.
        click(about, "发现新版本");
        Intent log = nextStarted(about);
        AboutNewlogActivity newlog = start(AboutNewlogActivity.class, log);
        assertEquals("2.0", ((TextView) newlog.findViewById(R$id.last_update_title)).getText().toString());
        assertEquals("修复问题", ((TextView) newlog.findViewById(R$id.last_update_content)).getText().toString());
    }

    @Test
    public void sameVersionIsUpToDate() throws Exception {
        openWithRelease("{\"version_code\":1,\"version_name\":\"1.0\",\"update_log\":\"\"}");
        assertEquals("当前已是最新版本", latestToast());
        // the check's thread ends once its answer is given
        for (int i = 0; i < 100 && checkThreadRuns(); i++) {
            Thread.sleep(50);
        }
        assertFalse(checkThreadRuns());
    }

    /**
     * Scans every live thread's stack for a frame whose class name starts with AboutActivity's
     * name plus "$", which marks its nested or anonymous classes.
     */
    private static boolean checkThreadRuns() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(AboutActivity.class.getName() + "$"));
    }

    @Test
    public void brokenAnswerGivesTheErrorToast() throws Exception {
        openWithRelease("<html>");
        // A non-JSON answer puts the exception's class name after the error prefix.
        assertTrue(latestToast().startsWith("检测更新时发生错误：org.json.JSONException"));
    }

    @Test
    public void tenthClickOnVersionShowsEggWhoseYesRebootsToBootloader() throws Exception {
        AboutActivity about = openWithRelease("{}");
        for (int i = 0; i < 9; i++) {
            click(about, "版本：1.0");
        }
        assertTrue(shows(about, "检查更新"));
        click(about, "版本：1.0");
        assertTrue(shows(about, "你发现了彩蛋"));
        // Clears the update check's toast, so latestToast reads the one from the confirm button.
        ShadowToast.reset();
        click(about, "确认");
        assertEquals("即将重启到Bootloader", latestToast());
        assertEquals("reboot bootloader\n", rootLog());
    }
}
