/*
 * Shows a web page handed in through the launching intent's bundle under "BUNDEL" (url, title,
 * id), loads it with a token header, and lets the user share it. init reads the bundle, sets the
 * title, configures and loads the WebView, then adds a top-right share button. That button checks
 * read-storage permission and either requests it or opens a bottom share sheet, which is built
 * once and reused. Link clicks inside the page are consumed: a decoded http(s) link with a title
 * query parameter opens a new instance of this activity. The back key steps back through WebView
 * history before leaving, and onDestroy releases the WebView.
 */
package com.lorrobex.zctt.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.SubscriptionDetailsContact;
import com.lorrobex.zctt.listener.ShareInterface;
import com.lorrobex.zctt.presenter.SubscriptionDetailsPresenter;
import com.lorrobex.zctt.utils.AppUtils;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.ProgressWebView;
import com.lorrobex.zctt.wxapi.Defaultcontent;
import com.lorrobex.zctt.wxapi.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SubscriptionDetailsActivity extends BaseActivity<SubscriptionDetailsContact.presenter> implements SubscriptionDetailsContact.view{

    /**
     * Request code that tags the storage-permission request made by the share button.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 4;

    @Override
    protected int setLayout() {
        return R.layout.activity_subscription_details;
    }

    @Override
    public SubscriptionDetailsContact.presenter initPresenter() {
        return new SubscriptionDetailsPresenter(this);
    }

    @BindView(R.id.webView)
    protected ProgressWebView webView;

    /**
     * The page address and title from the launching bundle; share() reuses both as the shared link
     * and its title.
     */
    private String url = "";
    private String title = "";
    private int id = 0;

    @Override
    protected void init() {
        // The caller must supply a bundle under the key "BUNDEL": getBundleExtra returns null when
        // it is missing, and the next line would then throw. A missing "id" reads as 0.
        Bundle bundle = getIntent().getBundleExtra("BUNDEL");
        url = bundle.getString("url");
        title = bundle.getString("title");
        id = bundle.getInt("id");

        setTitle(title);

        initWebView();


        // When read-storage permission is not yet granted, this tap only requests it, and the
        // share sheet opens on a tap made after the permission is granted.
        UiUtils.initRightTopView(mActivity, rightView, R.mipmap.icon_share, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_CODE);
                } else {
                    //说明已经获取到读取权限了
                    showDialog();
                }

            }
        });
    }

    private void initWebView() {
        // The user agent is set after Utils.initWebView, so it applies on top of whatever that
        // helper configures. Cookies for the base URL are synced before loadUrl so the first
        // request carries them.
        WebSettings settings = this.webView.getSettings();
        Utils.initWebView(webView);
        Utils.syncCookie(mActivity, UrlConfigs.BASE_URL);
        settings.setUserAgentString(mActivity.getResources().getString(R.string.web_view));

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    String decode = URLDecoder.decode(url,"utf-8");
                    if(decode.startsWith("http://") || decode.startsWith("https://")){
                        Uri uri = Uri.parse(decode);
                        Set<String> set = uri.getQueryParameterNames();
                        // Parameter names come back as a set, so "title" matches at most once and
                        // a click opens at most one new screen.
                        for(String key:set){
                            if(key.equals("title")){
                                String title = uri.getQueryParameter(key);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                bundle.putString("title", title);
                                IntentUtil.jump(mActivity, SubscriptionDetailsActivity.class, bundle);
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes the WebView abort any load whose certificate fails validation
                // instead of continuing.
                sslErrorHandler.cancel();
            }
        });
        // These headers go only with this initial load. Clicked links are routed through
        // shouldOverrideUrlLoading into a new activity, which sends the headers again on its own
        // load.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("XX-Token", SharedPreUtil.getValue(mActivity, "TOKEN"));
        extraHeaders.put("XX-Device-Type", "android");
        this.webView.loadUrl(this.url, extraHeaders);
    }

    /**
     * The sheet is built lazily on the first call, and later calls show the same Dialog instance.
     */
    private void showDialog() {
        if(mShareDialog == null){
            initShareDialog();
        }
        mShareDialog.show();
    }

    /**
     * Builds a full-width share sheet anchored to the bottom. The WeChat and Moments buttons check
     * that the WeChat package (named in string resources) is installed before sharing, and
     * otherwise show a toast. The QQ button checks the QQ package and shares to SHARE_MEDIA.QZONE.
     * The Weibo button is hidden.
     */
    private void initShareDialog() {
        mShareDialog = new Dialog(mActivity, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消弹框消失
        mShareDialog.setCancelable(true); // 可以用“返回键取消”
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.share_animation); //添加动画

        View v = View.inflate(this, R.layout.lay_share, null);
        v.findViewById(R.id.weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isInstall(mActivity, mActivity.getResources().getString(R.string.weixin_apk))) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    showToast("未安装微信");
                }
            }
        });
        v.findViewById(R.id.weixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isInstall(mActivity, mActivity.getResources().getString(R.string.weixin_apk))) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    showToast("未安装微信");
                }
            }
        });
        v.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isInstall(mActivity, mActivity.getResources().getString(R.string.qq_apk))) {
                    share(SHARE_MEDIA.QZONE);
                } else {
                    showToast("未安装QQ");
                }
            }
        });
        v.findViewById(R.id.weibo).setVisibility(View.GONE);

        window.setContentView(v);
        //设置弹窗的宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Stays null until the first showDialog call creates it through initShareDialog.
     */
    protected Dialog mShareDialog;

    /**
     * Shares the page url and title with the fixed default text, an empty image URL and the app
     * logo. The completion callback does nothing.
     */
    public void share(SHARE_MEDIA shareMedia){
        ShareUtils.shareWeb(mActivity, url, title, Defaultcontent.text, "", R.mipmap.logo, shareMedia, new ShareInterface() {
            @Override
            public void ShareComplete() {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; the activity handles back normally only when
        // there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind() in the view binding sets webView to null, so the field is checked before
        // destroy frees the WebView.
        if(this.webView != null){
            this.webView.destroy();
        }
    }
}
