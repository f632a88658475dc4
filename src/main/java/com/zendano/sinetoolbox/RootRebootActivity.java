/*
 * Lists reboot targets. Each button opens RootRebootDialogActivity with an int "reboot" extra that
 * identifies the choice.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class RootRebootActivity extends AppCompatActivity {
    public void _on_edl_click(View _view) {
        final Intent intent = new Intent(this, RootRebootDialogActivity.class);
        // EDL sends 2 and recovery sends 1 under the same key, so the receiving dialog can tell
        // them apart only by value.
        intent.putExtra("reboot", 2);
        startActivity(intent);
    }

    public void _on_recovery_click(View _view) {
        final Intent intent = new Intent(this, RootRebootDialogActivity.class);
        intent.putExtra("reboot", 1);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root_reboot);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
    }
}
