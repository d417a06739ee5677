/*
 * Downloads an update APK with OkGo while a horizontal progress dialog that the user cannot cancel
 * tracks it, then launches the system package installer on the saved file. UpdateDialog shows the
 * dialog before starting downApk, whose callback updates the dialog, dismisses it, and then either
 * installs the file or reports the error to the presenter. The installApk overloads use a
 * FileProvider content URI from API 24 (N) and a plain file URI below that. copyApkFromAssets
 * writes an asset out to a file path.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lorrobex.zctt.base.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public class InstallUtil {
    public static final int INSTALL_PERMISS_CODE = 1;


    /**
     * 弹出下载对话框
     */
    public static void UpdateDialog(Activity mActivity, BasePresenter basePresenter,String url) {
        // 构造软件下载对话框
        ProgressDialog pd = new ProgressDialog(mActivity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置风格为进度条
        pd.setMessage("正在下载...");
        pd.setCanceledOnTouchOutside(false);
        // Neither outside touches nor the back key can close the dialog, so only downApk's success
        // or error callback dismisses it.
        pd.setCancelable(false);
        pd.show();
        // 下载文件
        downApk(mActivity, basePresenter,url, pd);
    }

    /**
     * 安装新版app
     */
    public static void installApk(Activity mActivity, Uri apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24, file URIs cannot be shared with other apps, so a content URI from the app's
        // FileProvider authority is used and granted read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any earlier flags; in this branch only the read grant is set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.lorrobex.zctt.fileprovider", UriToAbsoluPath.uriToFile(apk, mActivity));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(apk, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mActivity.startActivity(intent);
    }

    /**
     * 安装新版app
     */
    public static void installApk(Activity mActivity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // addFlags keeps the read grant set just above and adds the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.lorrobex.zctt.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        mActivity.startActivity(intent);

    }

    // 下载文件
    public static void downApk(Activity mActivity, BasePresenter basePresenter, String url, final ProgressDialog pd) {
        OkGo.get(url)
                .tag(mActivity)
                .cacheKey("cacheFileKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new FileCallback("zcttApp.apk") {
                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        // Both values are in bytes: the maximum is the total size and the progress
                        // is the bytes received so far.
                        pd.setMax((int) totalSize);
                        pd.setProgress((int) currentSize);
                    }

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        pd.setMessage("下载完成");
                        // The dialog is dismissed first, and then installApk launches the
                        // installer for the downloaded file.
                        pd.dismiss();// 结束掉进度条对话框
                        installApk(mActivity, file);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        pd.dismiss();
                        UiUtils.shortToast(mActivity, e.getMessage());
                        // Besides the toast, the error reaches the presenter with type 100, so its
                        // dataError runs as it does for a failed API request.
                        basePresenter.dataError(e.getMessage(), 100);
                    }
                });
    }


    public static boolean copyApkFromAssets(Context context,String fileName, String path) {
        boolean copyIsFinish = false;
        try {
            InputStream is = context.getAssets().open(fileName);
            File file = new File(path);
            // createNewFile does nothing if the file already exists; the output stream then
            // overwrites it from the start.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            // Copies 1024 bytes at a time until read returns -1 at the end of the asset.
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            // The method returns true only when the whole copy and both close calls finished
            // without an IOException.
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copyIsFinish;
    }
}
