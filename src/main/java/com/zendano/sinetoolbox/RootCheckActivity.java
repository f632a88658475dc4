/*
 * Gate screen that waits 300 ms, then opens RootActivity if root is available, and always closes
 * itself afterwards.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import utils.ShellUtils;

public class RootCheckActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root_check);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }

        // The Handler is created here on the main thread, so the delayed check also runs on it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 若为调试模式，则跳过ROOT检测
                if(getResources().getBoolean(R$bool.debug_mode)) {
                    final Intent intent = new Intent(RootCheckActivity.this, RootActivity.class);
                    startActivity(intent);
                } else {
                    // A failed getenforce run is taken as missing root. Only a toast is shown, and
                    // the finish below closes this screen without opening anything.
                    if (!ShellUtils.runCommand("getenforce")) {
                        Toast.makeText(RootCheckActivity.this, "未检测到ROOT，请确保同意了ROOT请求！", Toast.LENGTH_SHORT).show();
                    } else {
                        final Intent intent = new Intent(RootCheckActivity.this, RootActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        }, 300);
    }
}
