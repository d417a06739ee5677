// Stand-in for OkGo 2.x (com.lzy.okgo.request.GetRequest), written for this project from its
// callers: downloads the url with OkHttp 3 on a background thread into the public Downloads
// directory (or the app's external files dir) and reports on the main thread. No caching.
package com.lzy.okgo.request;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url on a new background thread for each execute call, streams the body into a file
 * named by the callback in the download folder, and posts progress, success or error to the main
 * thread through one Handler.
 */
public class GetRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The key is ignored here, while OkGo uses it to store and look up cached responses.
     */
    public GetRequest cacheKey(String cacheKey) {
        return this;
    }

    /**
     * Ignored, because this stub never caches, while OkGo applies the chosen cache mode.
     */
    public GetRequest cacheMode(CacheMode cacheMode) {
        return this;
    }

    public void execute(final FileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Call call = null;
                Response response = null;
                try {
                    call = CLIENT.newCall(new Request.Builder().url(url).tag(tag).build());
                    response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("下载失败: HTTP " + response.code());
                    }
                    File file = new File(downloadDir(), callback.getFileName());
                    write(response.body(), file, callback);
                    final Call c = call;
                    final Response r = response;
                    final File f = file;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(f, c, r);
                        }
                    });
                } catch (final Exception e) {
                    if (response != null) {
                        response.close();
                    }
                    final Call c = call;
                    final Response r = response;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(c, r, e);
                        }
                    });
                }
            }
        }).start();
    }

    /** OkGo's default folder: <external storage>/download/. */
    private static File downloadDir() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        throw new IOException("无法创建下载目录");
    }

    private void write(ResponseBody body, File file, final FileCallback callback) throws IOException {
        final long total = body.contentLength();
        long start = SystemClock.elapsedRealtime();
        long lastPost = 0;
        long current = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= 100 || current == total) {
                    lastPost = now;
                    final long cur = current;
                    final float progress = total > 0 ? (float) cur / total : 0f;
                    final long speed = cur * 1000 / Math.max(1, now - start);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.downloadProgress(cur, total, progress, speed);
                        }
                    });
                }
            }
        } finally {
            out.close();
            body.close();
        }
    }
}
