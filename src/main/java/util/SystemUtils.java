package util;

import android.content.Context;
import android.content.pm.PackageManager;

import utils.ShellUtils;

public class SystemUtils {

    public static int getVersionCode(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    }

    /**
     * Runs the command as root, through the same su as ShellUtils.
     */
    public static boolean execCommand(String command) {
        return ShellUtils.runCommand(command);
    }
}
