/*
 * Confirmation dialog for a root reboot. Yes runs reboot with the target chosen by the intent's
 * "reboot" extra, and no closes the dialog. onCreate opens ErrorCertDialog and finishes when
 * MoyeAPP.isCertified() is false.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import utils.ShellUtils;

public class RootRebootDialogActivity extends AppCompatActivity {
    /**
     * The "reboot" extra from RootRebootActivity: 1 reboots to recovery, 2 to EDL. The toast is
     * shown before the command runs.
     */
    public void _on_tip_yes_click(View _view) {
        // Any value other than 2, including a missing extra read as 0, gives recovery.
        final String target = getIntent().getIntExtra("reboot", 0) == 2 ? "edl" : "recovery";
        Toast.makeText(this, "即将重启到" + target, Toast.LENGTH_SHORT).show();
        // The result of runCommand is not used, so a refused su shows no message.
        ShellUtils.runCommand("reboot " + target);
    }

    public void _on_tip_no_click(View _view) {
        finish();
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root_reboot_tip);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
    }
}
