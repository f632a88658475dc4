/*
 * Shows the activity_open layout; when MoyeAPP.isCertified() is false it opens ErrorCertDialog and
 * finishes, so the screen closes behind the error dialog.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static screen behind the certification check, like AboutKissActivity.
 */
public class OpenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_open);
        if(!MoyeAPP.isCertified()){
            // The layout is already set at this point, so it exists even when the screen is left
            // at once.
            startActivity(new Intent(OpenActivity.this,ErrorCertDialog.class));
            finish();
        }
    }
}
