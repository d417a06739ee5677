// Stand-in for Umeng Share 6.x (com.umeng.socialize.UMShareAPI), written for this project from its
// callers. Nothing leaves the device: sign-in answers with a profile made for this device and
// platform (stable openid/uid/unionid, fresh tokens on each call).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers sign-in on the device itself with a profile built from ANDROID_ID and the platform name,
 * posted to the listener on the main thread.
 */
public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        // Returns a new instance on each call, where the library returns one shared instance.
        return new UMShareAPI(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "unknown";
        }
        String openid = hash(androidId + ":" + platform.name());
        final Map<String, String> data = new HashMap<String, String>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("unionid", hash(androidId + ":union"));
        data.put("access_token", hash(UUID.randomUUID().toString()));
        data.put("refresh_token", hash(UUID.randomUUID().toString()));
        data.put("expires_in", "7200");
        data.put("name", "用户" + openid.substring(0, 6));
        data.put("gender", "男");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 0, data);
            }
        });
    }

    private static String hash(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }
}
