/*
 * Settings screen whose root-check button runs getenforce through ShellUtils and shows success or
 * failure as a toast.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import utils.ShellUtils;

public class SettingActivity extends AppCompatActivity {
    public void _on_root_check_click(View _view) {
        // Only the boolean result of running getenforce is used, not its output, so the reported
        // SELinux mode does not affect the outcome.
        if (ShellUtils.runCommand("getenforce")){
            Toast.makeText(this, "ROOT权限检测成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "未检测到ROOT", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_setting);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
    }
}
