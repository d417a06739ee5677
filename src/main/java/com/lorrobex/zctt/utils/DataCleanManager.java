/*
 * Sums and clears the app's internal cache directory and, when external storage is mounted, its
 * external cache directory as well. Both public entry points walk the same pair of directories
 * recursively. The size is turned into a two-decimal string with a unit.
 */
package com.lorrobex.zctt.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除（内部缓存 + 外部缓存）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // Skipping the external cache when it is unmounted keeps the total and the clearing
        // limited to storage that can be read.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything below dir, depth first, so each folder is already empty before its own
     * delete call runs. The dir itself is kept.
     */
    private static void deleteContents(File dir) {
        // listFiles returns null for plain files and for unreadable folders, and that null ends
        // the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Sums file lengths recursively. A null file or an unreadable folder adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A null child list means either a file, which contributes its length, or an
            // unlistable folder, which contributes 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * For example, 1536 bytes gives 1.5 kilobytes and returns "1.50KB". 3145728 bytes gives 3072
     * KB, which one division turns into "3.00MB". Anything under 1024 bytes returns "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int i = 0;
        // Divides by 1024 until the value drops below 1024 or the unit reaches TB, so very large
        // sizes stay in TB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
