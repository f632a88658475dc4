/*
 * Runs the About screen: after the certification gate it shows its layout and starts an update
 * check. The check runs on a background thread, fetches a JSON record over HTTP and compares its
 * version_code with the installed one. It keeps the version name and log in fields that the
 * update-tip click later forwards to AboutNewlogActivity. Other click handlers swap in alternate
 * layouts, open another screen, close this one or reboot to the bootloader.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.SystemUtils;

public class AboutActivity extends AppCompatActivity {

    /**
     * Both stay empty until a check finds a newer version.
     */
    public String latestVersion = "", latestUpdateLog = "";
    /**
     * Counts clicks on the version text; once eggUnlocked is set, counting stops, so the egg
     * layout opens at most once per activity instance.
     */
    public int eggClickCount = 0;
    public boolean eggUnlocked = false;

    /**
     * Android rejects network I/O on the main thread, so the blocking execute() runs on its own
     * thread. Every outcome, including any exception, ends in a toast posted to the UI thread.
     */
    public void checkUpdate(){
        Thread check = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url("https://api.toolbox.example/applications/sinetoolbox/last_version").build();
                    Response response = client.newCall(request).execute();
                    // A reply that is not JSON, or one missing a field read below, throws and ends
                    // in the error toast in the catch block.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int latestVersionCode = jsonObject.getInt("version_code");
                    // The server code must be strictly greater: server 13 against installed 12
                    // shows the tip, while 12 against 12 reports up to date.
                    if(latestVersionCode>SystemUtils.getVersionCode(AboutActivity.this,"com.zendano.sinetoolbox")){
                        // Views and toasts belong to the UI thread, so both are posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((TextView) findViewById(R$id.about_updateTip)).setText("发现新版本，点我查看更新日志");
                            }
                        });
                        latestVersion = jsonObject.getString("version_name");
                        latestUpdateLog = jsonObject.getString("update_log");
                        runOnUiThread(() -> Toast.makeText(AboutActivity.this, "发现新版本："+latestVersion, Toast.LENGTH_SHORT).show());
                    }else{
                        runOnUiThread(() -> Toast.makeText(AboutActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show());
                    }
                }catch (Exception updateEx){
                    runOnUiThread(() -> Toast.makeText(AboutActivity.this, "检测更新时发生错误："+updateEx.toString(), Toast.LENGTH_SHORT).show());
                }
            }
        });
        check.start();
    }

    public void _check_update_click(View view) {
        checkUpdate();
    }

    public void _on_kissme_click(View view) {
        Intent intent = new Intent(AboutActivity.this, AboutKissActivity.class);
        startActivity(intent);
    }

    public void _on_tip_no_click(View view) {
        finish();
    }

    public void _on_tip_yes_click(View view) {
        Toast.makeText(AboutActivity.this, "即将重启到Bootloader", Toast.LENGTH_SHORT).show();
        SystemUtils.execCommand("reboot bootloader");
    }

    /**
     * Replaces the view tree in place, so the about views, including the update tip, disappear
     * until the activity is recreated.
     */
    public void _on_updatelog_click(View view) {
        setContentView(R$layout.activity_about_log);
    }

    public void _on_updatetip_click(View view) {
        // Clicks do nothing until a check has found a newer version.
        if(!latestVersion.isEmpty()){
            Intent intent = new Intent(AboutActivity.this, AboutNewlogActivity.class);
            intent.putExtra("version",latestVersion);
            intent.putExtra("update_log",latestUpdateLog);
            startActivity(intent);
        }
    }

    public void _on_version_text_click(View view) {
        if(!eggUnlocked){
            eggClickCount++;
            // the easter egg opens on the tenth click
            if (eggClickCount>=10){
                setContentView(R$layout.activity_about_egg);
                eggClickCount = 0;
                eggUnlocked = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_about);
        if(!MoyeAPP.isCertified()){
            startActivity(new Intent(AboutActivity.this,ErrorCertDialog.class));
            finish();
        }
        checkUpdate();
    }
}
