/*
 * Checks the certification gate and the home screen. With MoyeAPP.certified taken from the app's
 * own check, MainActivity sends the user to ErrorCertDialog and finishes. SignatureVerifier
 * matches a planted signature that the app's check rejects. The home buttons start their screens,
 * and ErrorDialog shows its extras and closes on its button.
 */
package com.zendano.sinetoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import util.SignatureVerifier;

public class GateAndHomeTest extends ToolboxTestBase {

    @Test
    public void unsignedBuildIsRefusedAndEveryScreenSendsToTheCertificateError() {
        MoyeAPP app = (MoyeAPP) RuntimeEnvironment.getApplication();
        // Replaces the true set by ToolboxTestBase with the result of the app's own check, which
        // fails for this build.
        MoyeAPP.certified = app.checkCertificate();
        assertFalse(MoyeAPP.isCertified());

        MainActivity main = start(MainActivity.class);
        assertEquals(ErrorCertDialog.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void signatureMatchesOnlyItsOwnFingerprint() {
        MoyeAPP app = (MoyeAPP) RuntimeEnvironment.getApplication();
        // The mutable PackageInfo lets the test plant the signatures that PackageManager returns.
        PackageInfo info = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // SHA-1 of the bytes "abc"
        info.signatures = new Signature[] {new Signature("616263")};
        assertTrue(new SignatureVerifier(app, "A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D").verify());
        // The app's own check rejects the same signature that the verifier accepted.
        assertFalse(app.checkCertificate());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        String[][] buttons = {
                {"开源信息", OpenActivity.class.getName()},
                {"ROOT工具", RootCheckActivity.class.getName()},
                {"关于", AboutActivity.class.getName()},
                {"设置", SettingActivity.class.getName()}};
        // nextStarted takes intents in the order they were started, so each click is checked
        // against its own target.
        for (String[] button : buttons) {
            click(main, button[0]);
            assertEquals(button[1], nextStarted(main).getComponent().getClassName());
        }
        OpenActivity open = start(OpenActivity.class);
        // The gate is open in these tests, so OpenActivity stays open.
        assertFalse(open.isFinishing());
        assertTrue(shows(open, "本应用基于开源组件构建"));
    }

    @Test
    public void errorDialogShowsItsExtrasAndOkCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorDialog.class)
                .putExtra("title", "标题").putExtra("content", "内容");
        ErrorDialog dialog = start(ErrorDialog.class, intent);
        assertEquals("标题", ((TextView) dialog.findViewById(R$id.err_dialog_title)).getText().toString());
        assertEquals("内容", ((TextView) dialog.findViewById(R$id.err_dialog_content)).getText().toString());
        click(dialog, "好的");
        assertTrue(dialog.isFinishing());
    }
}
