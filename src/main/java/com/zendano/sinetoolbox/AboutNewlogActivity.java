/*
 * Displays the version name and update log that AboutActivity passes as the extras "version" and
 * "update_log", after the same certification gate as the other screens.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutNewlogActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_about_new_log);
        if(!MoyeAPP.isCertified()){
            startActivity(new Intent(AboutNewlogActivity.this,ErrorCertDialog.class));
            finish();
        }
        // If an extra is absent, its string is null, and TextView.setText shows null as empty
        // text.
        Intent intent = getIntent();
        String version = intent.getStringExtra("version");
        String updateLog = intent.getStringExtra("update_log");
        TextView versionTV = findViewById(R$id.last_update_title);
        TextView updateLogTV = findViewById(R$id.last_update_content);
        versionTV.setText(version);
        updateLogTV.setText(updateLog);
    }
}
