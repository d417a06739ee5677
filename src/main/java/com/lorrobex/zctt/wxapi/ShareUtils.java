/*
 * Wraps the Umeng social SDK for two flows: sharing a web page to a chosen platform, and fetching
 * a user's platform profile for login. Results go back through listener interfaces supplied by the
 * caller, and either listener may be null. Share success is posted to the activity's UI thread,
 * while the login callbacks are invoked directly on whatever thread the SDK uses.
 */
package com.lorrobex.zctt.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrobex.zctt.listener.LoginInterface;
import com.lorrobex.zctt.listener.ShareInterface;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class ShareUtils {


    /**
     * Builds a UMWeb card from the URL, title and description, then shares it to the given
     * platform. Only success reaches the caller; error and cancel callbacks do nothing.
     */
    public static void shareWeb(final Activity activity, String URL, String title, String Des, String thumb, int thumbImg, SHARE_MEDIA share_media, final ShareInterface shareInterface) {
        UMWeb web = new UMWeb(URL);
        web.setTitle(title);//标题
        web.setDescription(Des);
        //网页的缩略图
        if (TextUtils.isEmpty(thumb)) {
            web.setThumb(new UMImage(activity, thumbImg));
        } else {
            web.setThumb(new UMImage(activity, thumb));
        }
        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Switches to the UI thread before notifying, so ShareComplete can update views
                // even if the SDK reports from a background thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (shareInterface != null) {
                            shareInterface.ShareComplete();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                //分享失败的回调
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                //分享取消的回调

            }
        }).share();
    }

    /**
     * Maps a platform to its Chinese display label by enum constant name. Any platform outside the
     * five cases yields an empty string, not null.
     */
    private static String getShareName(SHARE_MEDIA share_media) {
        String smedianame = "";
        switch (share_media.name()) {
            case "WEIXIN":
                smedianame = "微信";
                break;
            case "QQ":
                smedianame = "QQ";
                break;
            case "WEIXIN_CIRCLE":
                smedianame = "微信朋友圈";
                break;
            case "QZONE":
                smedianame = "QQ空间";
                break;
            case "SINA":
                smedianame = "微博";
                break;
        }
        return smedianame;
    }

    /**
     * Requests the user's profile for the given platform and hands only openid and access_token to
     * LoginComplete.
     */
    public static void authorization(final Activity activity, SHARE_MEDIA share_media, final LoginInterface loginInterface) {
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String uid = data.get("uid");
                // Map lookups return null for absent keys, so LoginComplete may receive a null
                // openid or access token.
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                if (loginInterface != null) {
                    loginInterface.LoginComplete(openid,access_token);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (loginInterface != null) {
                    loginInterface.LoginError();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancellation is reported through the same LoginError call as a failure, so the
                // listener cannot tell the two apart.
                if (loginInterface != null) {
                    loginInterface.LoginError();
                }
            }
        });

    }
}
