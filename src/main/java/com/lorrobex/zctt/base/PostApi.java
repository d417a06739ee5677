/*
 * Static network layer over one shared OkHttpClient. getApi, postApi and postFileApi build a GET
 * with query parameters, a form POST or a multipart upload. Each goes through request(), which
 * tags the call with the activity and adds the device, token and cookie headers. send() may show a
 * blocking progress dialog, then enqueues the call; on OkHttp's background thread the reply
 * becomes success or error text, which deliver() posts to the main thread. cancel() finds a
 * closing screen's calls by that tag.
 */
package com.lorrobex.zctt.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrobex.zctt.utils.SharedPreUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the backend at UrlConfigs.BASE_URL. A reply {code, msg, data} with code 1 reaches
 * presenter.dataSuccess(data as JSON text, type) on the main thread; anything else, network errors
 * too, reaches presenter.dataError(msg, type).
 */
public final class PostApi {
    /**
     * A single client shares one dispatcher, which lets cancel() see every queued and running
     * call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp runs callbacks on background threads, so results are posted through this main-looper
     * handler before they reach presenters or dialogs.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PostApi() {
    }

    public static void getApi(Activity activity, BasePresenter presenter, BaseView view,
                              Map<String, String> params, String url, int type, boolean showLoading) {
        HttpUrl.Builder builder = HttpUrl.get(fullUrl(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are sent as empty strings, not dropped. Example: {page=1, kw=null}
                // gives ?page=1&kw=.
                builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, before any dialog is
        // shown.
        send(activity, presenter, request(activity, builder.build().toString()).get(), type, showLoading);
    }

    public static void postApi(Activity activity, BasePresenter presenter, BaseView view,
                               Map<String, String> params, String url, int type, boolean showLoading) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody url-encodes each pair; null values become empty, as in getApi.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        send(activity, presenter, request(activity, fullUrl(url)).post(body.build()), type, showLoading);
    }

    public static void postFileApi(Activity activity, BasePresenter presenter, BaseView view,
                                   File file, String url, int type, boolean showLoading) {
        // A single part named "file" carries the file's name and a generic binary type. The file's
        // bytes are read when the request is written.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(activity, presenter, request(activity, fullUrl(url)).post(body), type, showLoading);
    }

    /**
     * Cancels the calls that the activity started, so that no reply reaches its closed views.
     */
    public static void cancel(Activity activity) {
        // Both queued and running calls are checked, and the tag is compared by identity with the
        // activity that request() stored.
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (call.request().tag() == activity) call.cancel();
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (call.request().tag() == activity) call.cancel();
        }
    }

    static String fullUrl(String url) {
        // Anything starting with "http" passes through unchanged. A relative path gets BASE_URL
        // and exactly one slash: "api/x" and "/api/x" both give BASE_URL + "/api/x".
        if (url.startsWith("http")) return url;
        return UrlConfigs.BASE_URL + (url.startsWith("/") ? "" : "/") + url;
    }

    private static Request.Builder request(Activity activity, String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(activity)
                .header("XX-Device-Type", "android");
        // getValue must not return null, because length() is called on the result. An empty stored
        // value leaves the header out.
        String token = SharedPreUtil.getValue(activity, "TOKEN");
        if (token.length() > 0) builder.header("XX-Token", token);
        String cookie = SharedPreUtil.getValue(activity, "COOKIE");
        if (cookie.length() > 0) builder.header("Cookie", cookie);
        return builder;
    }

    private static void send(final Activity activity, final BasePresenter presenter, Request.Builder request,
                             final int type, boolean showLoading) {
        // No dialog is made when showLoading is false or the activity is finishing, since showing
        // a window for a finishing activity can throw.
        final ProgressDialog dialog = showLoading && !activity.isFinishing() ? new ProgressDialog(activity) : null;
        if (dialog != null) {
            dialog.setMessage("加载中...");
            // The user cannot dismiss the dialog; it closes only in deliver().
            dialog.setCancelable(false);
            dialog.show();
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and cancelled calls both end here.
                deliver(false, "网络连接失败,请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; a missing body is treated as empty
                // text.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A status outside 2xx reports its code. Example: 500 gives "服务器异常(500)".
                    deliver(false, "服务器异常(" + response.code() + ")");
                    return;
                }
                try {
                    // Text that is not a JSON object, or a code that is not a number, throws a
                    // RuntimeException, which is caught below.
                    JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                    JsonElement msg = json.get("msg");
                    String text = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                    // Only code 1 counts as success. A missing code or any other value delivers
                    // msg, which is "" when msg is absent or null. Example: {"code":0,"msg":"x"}
                    // calls dataError("x", type).
                    if (json.has("code") && json.get("code").getAsInt() == 1) {
                        JsonElement data = json.get("data");
                        // data goes out as JSON text for the presenter to parse, and a missing
                        // data field gives the text "null". Example: {"code":1,"data":{"id":3}}
                        // passes {"id":3}.
                        deliver(true, data == null ? "null" : data.toString());
                    } else {
                        deliver(false, text);
                    }
                } catch (RuntimeException e) {
                    deliver(false, "数据解析异常");
                }
            }

            // Every outcome goes through here, so the dialog is handled and the presenter is
            // called on the main thread in all cases.
            private void deliver(final boolean ok, final String text) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
                        // Replies for a destroyed activity are dropped, so a presenter never
                        // updates released views.
                        if (activity.isDestroyed()) return;
                        if (ok) {
                            presenter.dataSuccess(text, type);
                        } else {
                            presenter.dataError(text, type);
                        }
                    }
                });
            }
        });
    }
}
