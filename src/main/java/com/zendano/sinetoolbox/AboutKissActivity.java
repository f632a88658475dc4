/*
 * Shows the activity_about_kiss layout, opened from AboutActivity. Like the other gated screens,
 * it hands over to ErrorCertDialog and finishes when MoyeAPP reports the app as uncertified.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutKissActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_about_kiss);
        if(!MoyeAPP.isCertified()){
            startActivity(new Intent(AboutKissActivity.this,ErrorCertDialog.class));
            finish();
        }
    }
}
