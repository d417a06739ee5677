// Stand-in for Umeng Share 6.x (com.umeng.socialize.media.UMImage), written for this project from
// its callers.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private int resId;
    private String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
