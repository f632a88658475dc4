/*
 * Confirmation dialog for remounting a partition as root. Yes checks the intent's "dd" extra and
 * remounts /system read-write when it is 1, and no closes the dialog. onCreate opens
 * ErrorCertDialog and finishes when MoyeAPP.isCertified() is false.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import utils.ShellUtils;

public class RootRemountTipActivity extends AppCompatActivity {
    /**
     * The "dd" extra from RootRemountActivity names the partition: 1 is /system, which is
     * remounted read-write.
     */
    public void _on_tip_yes_click(View _view) {
        // Any other value, or a missing extra read as 0, runs nothing and shows no toast.
        if (getIntent().getIntExtra("dd", 0) == 1) {
            // The success toast appears only when su exits with status 0.
            Toast.makeText(this,
                    ShellUtils.runCommand("mount -o rw,remount /system") ? "/system已挂载为读写" : "执行ROOT指令出错",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void _on_tip_no_click(View _view) {
        finish();
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root_remount_tip);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
    }
}
