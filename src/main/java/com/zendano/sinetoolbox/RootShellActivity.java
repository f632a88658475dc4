/*
 * Mirrors the commands list as a JSON array under the "commands" key of the "root_shell"
 * preferences. onCreate loads and draws it, runShell adds new commands, and the remove dialog's
 * answer deletes one. saveCommands follows each change, so the stored list, the in-memory list and
 * the views stay in step.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import utils.ShellUtils;

/**
 * Runs typed commands as root. Each command run is kept in a list that survives restarts; a click
 * on it runs it again and a long click asks RootShellRemoveDialog whether to remove it.
 */
public class RootShellActivity extends AppCompatActivity {
    /**
     * Request code that marks the remove dialog's answer, so onActivityResult ignores other
     * results.
     */
    private static final int REQUEST_REMOVE = 1;
    /**
     * Commands in the order they were first run, each one at most once.
     */
    private final ArrayList<String> commands = new ArrayList<>();
    private SharedPreferences preferences;

    public void _on_run_click(View _view) {
        runShell(((EditText) findViewById(R$id.shell_edittext)).getText().toString());
    }

    public void runShell(String command) {
        // readCommandOutput gives null when su fails or exits non-zero, which selects the failure
        // text. "echo one" yields "one\n".
        final String output = ShellUtils.readCommandOutput(command);
        ((TextView) findViewById(R$id.shell_status)).setText(output);
        ((TextView) findViewById(R$id.shell_statustext)).setText(output != null ? "执行成功" : "执行ROOT指令出错");
        // A command is kept even when it failed. One that is already listed is not added again and
        // keeps its place.
        if (!commands.contains(command)) {
            commands.add(command);
            saveCommands();
        }
    }

    private void saveCommands() {
        preferences.edit().putString("commands", new JSONArray(commands).toString()).apply();
        showCommands();
    }

    /** Shows the list in root_shell_launcher. */
    private void showCommands() {
        final LinearLayout launcher = findViewById(R$id.root_shell_launcher);
        // Clearing first keeps a redraw from doubling the items.
        launcher.removeAllViews();
        for (final String command : commands) {
            final TextView item = new TextView(this);
            item.setText(command);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runShell(command);
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final Intent intent = new Intent(RootShellActivity.this, RootShellRemoveDialog.class);
                    intent.putExtra("command", command);
                    startActivityForResult(intent, REQUEST_REMOVE);
                    // Returning true consumes the long click, so the command is not also run
                    // again.
                    return true;
                }
            });
            launcher.addView(item);
        }
    }

    /**
     * RootShellRemoveDialog answers with the command to remove, or an empty one to keep it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the result code is not.
        if (requestCode == REQUEST_REMOVE && data != null) {
            final String command = data.getStringExtra("command");
            if (command != null && !command.isEmpty()) {
                // remove(Object) drops the first equal entry, which is the only one because the
                // list holds no duplicates.
                commands.remove(command);
                saveCommands();
            }
        }
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root_shell);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }
        preferences = getSharedPreferences("root_shell", MODE_PRIVATE);
        try {
            // A missing key reads as "[]", which gives an empty list on first start.
            final JSONArray saved = new JSONArray(preferences.getString("commands", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                commands.add(saved.getString(i));
            }
        } catch (JSONException e) {
            // A malformed value drops whatever was read before the error, so the list starts
            // empty.
            commands.clear();
        }
        showCommands();
    }
}
