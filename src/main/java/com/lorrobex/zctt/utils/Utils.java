/*
 * Helpers for string checks, keyboard input control and WebView setup, including pushing the
 * cookie saved in SharedPreUtil into the WebView cookie store.
 */
package com.lorrobex.zctt.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.regex.Pattern;

public class Utils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence s) {
        // TimeUtil.formatData uses this as its empty check.
        return s == null || s.length() == 0;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 设置输入框是否可输入文本
     */
    public static void inputType(EditText editText, boolean editable) {
        // Delegates to KeyBoardUtils.
        KeyBoardUtils.inputType(editText, editable);
    }

    /**
     * The annotation only silences the lint warning about enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        // Wide viewport together with overview mode fits the page to the screen width. Zoom is by
        // pinch only, because the on-screen zoom buttons are hidden.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 把保存的 COOKIE 同步给 WebView
     */
    public static void syncCookie(Context context, String url) {
        // Cookies are accepted even when nothing is stored, so pages can still set their own.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Reads the value stored under the COOKIE key. An empty value skips setCookie.
        String cookie = SharedPreUtil.getValue(context, "COOKIE");
        if (!isEmpty(cookie)) {
            cookieManager.setCookie(url, cookie);
        }
        // flush exists from API 21 on. Older versions sync through CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context).sync();
        }
    }
}
