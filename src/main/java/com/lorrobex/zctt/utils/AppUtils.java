/*
 * Static helpers that check whether a package is installed and whether external storage is
 * mounted.
 */
package com.lorrobex.zctt.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

public class AppUtils {

    /**
     * 是否安装了某个应用
     */
    public static boolean isInstall(Context context, String packageName) {
        // The lookup throws NameNotFoundException for an unknown package, and that exception is
        // the only false path.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only for the exact MEDIA_MOUNTED state, so a read-only mount counts as false.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
