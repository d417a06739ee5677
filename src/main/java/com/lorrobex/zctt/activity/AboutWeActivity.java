package com.lorrobex.zctt.activity;

import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.contact.UserContact;
import com.lorrobex.zctt.weight.ProgressWebView;

/**
 * 关于我们: the site's about page.
 */
public class AboutWeActivity extends BaseActivity<UserContact.presenter> implements UserContact.view {

    @BindView(R.id.webView)
    protected ProgressWebView webView;

    @Override
    public UserContact.presenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void init() {
        setTitle("关于我们");
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlConfigs.BASE_URL + "/portal/page/index/id/4");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
