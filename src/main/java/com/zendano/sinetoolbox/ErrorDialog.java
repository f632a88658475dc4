/*
 * Generic error screen that fills its title and content views from the "title" and "content"
 * intent extras. OK only finishes, which returns to whatever started it. Unlike the About and main
 * screens, it has no certification check.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ErrorDialog extends AppCompatActivity {

    public void _on_ok_click(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_error_dialog);
        Intent intent = getIntent();
        ((TextView)findViewById(R$id.err_dialog_title)).setText(intent.getStringExtra("title"));
        ((TextView)findViewById(R$id.err_dialog_content)).setText(intent.getStringExtra("content"));
    }
}
