/*
 * Menu screen: after the certification gate it waits for button clicks. Each handler starts one
 * other activity (open, root check, about or settings) with a plain explicit intent and no extras.
 * The handlers do not finish this activity, so leaving a started screen comes back here.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_main);
        // Reads the flag that MoyeAPP computed once at application start.
        if(!MoyeAPP.isCertified()){
            startActivity(new Intent(MainActivity.this,ErrorCertDialog.class));
            finish();
        }
    }

    public void _on_open_button_click(View view){
        Intent intent = new Intent(MainActivity.this, OpenActivity.class);
        startActivity(intent);
    }

    public void _on_root_button_click(View view){
        Intent intent = new Intent(MainActivity.this, RootCheckActivity.class);
        startActivity(intent);
    }

    public void _on_about_button_click(View view){
        Intent intent = new Intent(MainActivity.this, AboutActivity.class);
        startActivity(intent);
    }

    public void _on_setting_button_click(View view){
        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
        startActivity(intent);
    }
}
