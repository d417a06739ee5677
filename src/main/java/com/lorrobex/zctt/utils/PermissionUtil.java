/*
 * Checks a set of runtime permissions and requests only the ones not yet granted, through the
 * support-library compat calls.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * The activity receives this code in onRequestPermissionsResult and can use it to match the
     * answer to this request.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * 全部已授权返回 true；否则申请缺少的权限并返回 false（结果在 onRequestPermissionsResult）
     */
    public static boolean ApplyPermissions(Activity activity, String[] permissions) {
        // Collects only the ungranted permissions, so the system prompt never asks again for one
        // the app already holds.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty input array also ends up here and returns true.
        if (missing.isEmpty()) {
            return true;
        }
        // The request is asynchronous. Returning false tells the caller to wait for the result
        // callback rather than go ahead.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
