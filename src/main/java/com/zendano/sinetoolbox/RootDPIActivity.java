/*
 * Sets the screen density as root. The apply button reads the typed value and either passes it to
 * wm density through ShellUtils or, when the field is empty, opens ErrorDialog with a title and
 * content. onCreate opens ErrorCertDialog and finishes when MoyeAPP.isCertified() is false.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import utils.ShellUtils;

public class RootDPIActivity extends AppCompatActivity {
    /**
     * Applies the typed density with wm; an empty field opens ErrorDialog instead.
     */
    public void _on_apply_click(View _view) {
        final String dpi = ((EditText) findViewById(R$id.dpiInput)).getText().toString();
        if (dpi.isEmpty()) {
            final Intent intent = new Intent(this, ErrorDialog.class);
            intent.putExtra("title", "DPI为空");
            intent.putExtra("content", "请先输入要设置的DPI");
            startActivity(intent);
        } else {
            // The text goes into the command unchanged, so "320" runs "wm density 320". The
            // success toast appears only when su exits with status 0.
            Toast.makeText(this,
                    ShellUtils.runCommand("wm density " + dpi) ? "DPI已设置为 " + dpi : "执行ROOT指令出错",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root_dpi);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
    }
}
