/*
 * Resolves a Uri to a local File, a path string or a downscaled Bitmap. For content Uris it first
 * tries the media DATA column, and if that gives no readable file it copies the content into the
 * app cache. Every failure returns null rather than throwing.
 */
package com.lorrobex.zctt.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri → 文件 / 路径 / 图片
 */
public class UriToAbsoluPath {
    /**
     * The longest side a decoded bitmap may have, in pixels, before being limited to powers of
     * two.
     */
    private static final int MAX_SIDE = 1024;

    /**
     * file:// 直接取路径；content:// 先查 DATA 列，没有路径时把内容复制到缓存文件
     */
    public static File uriToFile(Uri uri, Context context) {
        // A null Uri returns null before any lookup is attempted.
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        // Any scheme other than file or content, such as http, returns null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        // A DATA path is used only if the file can actually be read. Otherwise the content is
        // copied.
        String path = queryPath(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return new File(path);
        }
        // Copies are written to getCacheDir, so DataCleanManager.clearAllCache deletes them too.
        return copyToCache(context, uri);
    }

    /**
     * Null whenever uriToFile returns null.
     */
    public static String getImagePath(Context context, Uri uri) {
        File file = uriToFile(uri, context);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * 解码图片（长边不超过 1024），失败返回 null
     */
    public static Bitmap UriToBtimap(Context context, Uri uri) {
        // The stream is read twice: the first pass reads only the size, and the stream is reopened
        // because that pass has consumed it.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // For a 4000 by 3000 image: 4000 is over 1024, 2000 is over 1024, 1000 is not, so
            // sample becomes 4 and the result is 1000 by 750.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // New options clear inJustDecodeBounds so the second pass decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first row's DATA value, or null when the query fails, returns no row or the
     * column is missing. The cursor is closed in every case.
     */
    private static String queryPath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // 没有 DATA 列
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File copyToCache(Context context, Uri uri) {
        // The extension comes from the content's MIME type. When no extension is found the file
        // has none.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The name is the current time in milliseconds, so two copies made in the same millisecond
        // share one file.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + (TextUtils.isEmpty(ext) ? "" : "." + ext));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A null stream returns before the output file is opened, so no file is created.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
