/*
 * Shows the certification-failure screen. Its OK handler ends the whole process with exit status 2
 * instead of returning to the previous screen.
 */
package com.zendano.sinetoolbox;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ErrorCertDialog extends AppCompatActivity {

    public void _on_ok_click(View view) {
        System.exit(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_error_cert);
    }
}
