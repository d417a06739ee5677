/*
 * Stores and reads string values in one private SharedPreferences file. Both methods open the same
 * file by name, so a value saved by setValue is read back by getValue.
 */
package com.lorrobex.zctt.utils;

import android.content.Context;

/**
 * 本地存储（TOKEN、COOKIE、OPEN、MOBILE、export_phone、export_email）
 */
public class SharedPreUtil {
    /**
     * Both methods rely on this single file name. Changing it would hide every value saved so far.
     */
    private static final String NAME = "zctt_config";

    public static void setValue(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 未保存时返回 ""
     */
    public static String getValue(Context context, String key) {
        // A key that was never saved reads as "", so callers test with an emptiness check rather
        // than for null.
        String value = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
        return value == null ? "" : value;
    }
}
