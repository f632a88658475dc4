/*
 * Screen for remount options. Its system button opens RootRemountTipActivity with the int extra
 * "dd" set to 1, after the same signature check that the other root screens use.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class RootRemountActivity extends AppCompatActivity {
    public void _on_system_click(View _view) {
        Intent intent = new Intent(this, RootRemountTipActivity.class);
        intent.putExtra("dd", 1);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_remount);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
    }
}
