/*
 * Shows a confirmation screen for the shell command passed in the "command" extra. Both buttons
 * finish with RESULT_OK, so the caller tells them apart only by the returned "command" extra:
 * empty when declined, the original text when confirmed.
 */
package com.zendano.sinetoolbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class RootShellRemoveDialog extends AppCompatActivity {
  public String command = "";
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R$layout.activity_shell_remove_tip);
    // Replaces the empty default with null when the launching intent carries no "command" extra.
    command = getIntent().getStringExtra("command");
  }

  public void _on_remove_tip_no_click(View _view) {
    Intent new_intent = new Intent();
    new_intent.putExtra("command", "");
    setResult(Activity.RESULT_OK, new_intent);
    finish();
  }

  public void _on_remove_tip_yes_click(View _view) {
    Intent new_intent = new Intent();
    // May echo back null if no command was supplied.
    new_intent.putExtra("command", command);
    setResult(Activity.RESULT_OK, new_intent);
    finish();
  }
}
