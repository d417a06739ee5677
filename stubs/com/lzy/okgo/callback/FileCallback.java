// Stand-in for OkGo 2.x (com.lzy.okgo.callback.FileCallback), written for this project from its
// callers. All callbacks run on the main thread.
package com.lzy.okgo.callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallback {
    private final String fileName;

    public FileCallback(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** progress is a fraction 0..1, networkSpeed in bytes per second; totalSize is -1 if unknown. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
