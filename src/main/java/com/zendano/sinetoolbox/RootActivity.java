/*
 * Offers root-only controls: an SELinux mode switch, auto-rotate on and off, Wi-Fi ADB, and
 * buttons that open the DPI, reboot, remount and shell screens. onCreate reads the current mode
 * with getenforce to set the switch before attaching its listener. Each later toggle runs
 * setenforce through ShellUtils and rolls the switch back when the command reports failure.
 */
package com.zendano.sinetoolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import utils.ShellUtils;

public class RootActivity extends AppCompatActivity {

    /**
     * Called with the switch's new state: checked means permissive (setenforce 0) and unchecked
     * means enforcing (setenforce 1).
     */
    public void setSelinuxMode(boolean checked) {
        final ToggleButton selinux_modeToggleButton = findViewById(R$id.selinux_togglebutton);
        if (checked) {
            if (ShellUtils.runCommand("setenforce 0")){
                Toast.makeText(this, "SELinux已设置为宽容模式", Toast.LENGTH_SHORT).show();
            } else {
                // Reverting the switch changes its state, so the listener set in onCreate fires
                // again and calls this method with the opposite value.
                selinux_modeToggleButton.setChecked(false);
                Toast.makeText(this, "执行ROOT指令出错", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (ShellUtils.runCommand("setenforce 1")){
                Toast.makeText(this, "SELinux已设置为强制模式", Toast.LENGTH_SHORT).show();
            } else {
                selinux_modeToggleButton.setChecked(true);
                Toast.makeText(this, "执行ROOT指令出错", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void _on_dpi_click(View _view) {
        final Intent intent = new Intent(this, RootDPIActivity.class);
        startActivity(intent);
    }

    public void _on_reboot_click(View _view) {
        final Intent intent = new Intent(this, RootRebootActivity.class);
        startActivity(intent);
    }

    public void _on_remount_click(View _view) {
        final Intent intent = new Intent(this, RootRemountActivity.class);
        startActivity(intent);
    }

    public void _on_shell_click(View _view) {
        final Intent intent = new Intent(this, RootShellActivity.class);
        startActivity(intent);
    }

    public void _on_turnoff_click(View _view) {
        // Writes 0 into the system setting accelerometer_rotation, which turns auto-rotate off.
        // The command's result is ignored, so the toast only says an attempt was made.
        ShellUtils.runCommand("content insert --uri content://settings/system --bind name:s:accelerometer_rotation --bind value:i:0");
        Toast.makeText(this, "已尝试关闭屏幕自动旋转", Toast.LENGTH_SHORT).show();
    }

    public void _on_turnon_click(View _view) {
        ShellUtils.runCommand("content insert --uri content://settings/system --bind name:s:accelerometer_rotation --bind value:i:1");
        Toast.makeText(this, "已尝试开启屏幕自动旋转", Toast.LENGTH_SHORT).show();
    }

    public void _on_wifiadb_on_click(View _view) {
        // Sets the ADB TCP port before stopping and starting adbd, so the restarted daemon listens
        // on 5555. The toast reports that port together with the device's local IP.
        final boolean adbRestarted = ShellUtils.runCommand("setprop service.adb.tcp.port 5555\nstop adbd\nstart adbd");
        Toast.makeText(this,
                adbRestarted ? "WifiADB已于 " + ShellUtils.getLocalIp() + ":5555 上开启": "执行ROOT指令出错",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R$layout.activity_root);
        // 签名校验
        if (!MoyeAPP.isCertified()){
            Intent intent = new Intent(this, ErrorCertDialog.class);
            startActivity(intent);
            finish();
        }

        // 寻找SELinux开关
        final ToggleButton selinux_modeToggleButton = findViewById(R$id.selinux_togglebutton);
        // 读取当前SELinux模式
        final String nowSeLinuxMode = ShellUtils.readCommandOutput("getenforce");
        // getenforce output keeps its trailing newline, so only an exact "Permissive\n" checks the
        // switch. Null or any other output takes the unchecked branch, and anything other than
        // "Disabled\n" is labelled enforcing.
        if (Objects.equals(nowSeLinuxMode, "Permissive\n")) {
            // 宽容模式
            selinux_modeToggleButton.setChecked(true);
        } else {
            // 强制模式 + 禁用模式
            if (Objects.equals(nowSeLinuxMode, "Disabled\n")) {
                // 禁用模式
                selinux_modeToggleButton.setTextOff("SELinux：禁用模式");
            } else {
                // 强制模式
                selinux_modeToggleButton.setTextOff("SELinux：强制模式");
            }
            selinux_modeToggleButton.setChecked(false);
        }

        // The listener is attached after the initial setChecked calls, so showing the current mode
        // does not run setenforce.
        selinux_modeToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSelinuxMode(isChecked);
            }
        });
    }
}
