/*
 * The intent bundle supplies id, title and url. The title shows at once while presenter.getDetails
 * fetches the rest, and getDetailsSuccess fills the views when it answers. The favourite state
 * lives only in isCollect: a click chooses add or cancel from it, and only the presenter's success
 * callbacks change it and redraw the button. The share dialog is built on the first share click
 * and reused, and every share button goes through shareIfInstalled.
 */
package com.lorrobex.zctt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.ArticleDetailsBean;
import com.lorrobex.zctt.contact.ArticleDetailsContact;
import com.lorrobex.zctt.listener.ShareInterface;
import com.lorrobex.zctt.presenter.ArticleDetailsPresenter;
import com.lorrobex.zctt.utils.AppUtils;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.wxapi.Defaultcontent;
import com.lorrobex.zctt.wxapi.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章详情: loads the article by id and shows its title, time and content, with a favourite
 * toggle and sharing of the url it was opened with. A finished share is recorded.
 */
public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsContact.presenter> implements ArticleDetailsContact.view {

    @BindView(R.id.articleTitleView)
    protected TextView articleTitleView;
    @BindView(R.id.articleTimeView)
    protected TextView articleTimeView;
    @BindView(R.id.articleContentView)
    protected TextView articleContentView;
    @BindView(R.id.articleCollectView)
    protected TextView articleCollectView;

    private int id;
    private String title = "";
    private String url = "";
    /**
     * Starts false on each open, and the details response does not set it, so the button first
     * reads 收藏.
     */
    private boolean isCollect = false;
    /**
     * Created on the first share click, then shown again on later clicks.
     */
    private Dialog mShareDialog;

    @Override
    public ArticleDetailsContact.presenter initPresenter() {
        return new ArticleDetailsPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void init() {
        // The caller must put a bundle under BUNDEL; without one, the next line throws. A missing
        // id reads as 0.
        Bundle bundle = getIntent().getBundleExtra("BUNDEL");
        id = bundle.getInt("id");
        title = bundle.getString("title");
        url = bundle.getString("url");
        setTitle(title);
        articleTitleView.setText(title);
        showCollect();
        presenter.getDetails(mActivity, String.valueOf(id));
    }

    @OnClick({R.id.articleCollectView, R.id.articleShareView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.articleCollectView:
                Map<String, String> map = idMap();
                // Picks the request from the local flag. The flag itself changes only when the
                // presenter reports success, so a failed request leaves the button as it was.
                if (isCollect) {
                    presenter.cancelCollection(mActivity, map);
                } else {
                    presenter.Addcollection(mActivity, map);
                }
                break;
            case R.id.articleShareView:
                if (mShareDialog == null) {
                    initShareDialog();
                }
                mShareDialog.show();
                break;
        }
    }

    private Map<String, String> idMap() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        return map;
    }

    private void showCollect() {
        articleCollectView.setSelected(isCollect);
        articleCollectView.setText(isCollect ? "已收藏" : "收藏");
    }

    @Override
    public void getDetailsSuccess(ArticleDetailsBean bean) {
        // A null response changes nothing, and the title from the intent stays.
        if (bean == null) {
            return;
        }
        // An empty server title keeps the one passed in. The bar title set in init is not updated
        // either way.
        if (!Utils.isEmpty(bean.getPost_title())) {
            articleTitleView.setText(bean.getPost_title());
        }
        String time = bean.getPublished_time();
        // Empty time clears the field; otherwise it gets a prefix, so a time t shows as 发布时间: t.
        articleTimeView.setText(Utils.isEmpty(time) ? "" : "发布时间: " + time);
        String content = bean.getPost_content();
        // Content is parsed as HTML, so its tags render as styled text instead of showing
        // literally.
        articleContentView.setText(Utils.isEmpty(content) ? "" : Html.fromHtml(content));
    }

    @Override
    public void addCollectionSuccess() {
        isCollect = true;
        showCollect();
        showToast("收藏成功");
    }

    @Override
    public void cancelCollectionSuccess() {
        isCollect = false;
        showCollect();
        showToast("已取消收藏");
    }

    @Override
    public void NoCollection() {
        // Failure leaves isCollect and the button unchanged.
        showToast("收藏失败");
    }

    private void initShareDialog() {
        mShareDialog = new Dialog(mActivity, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);

        View v = View.inflate(this, R.layout.lay_share, null);
        v.findViewById(R.id.weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIfInstalled(R.string.weixin_apk, "未安装微信", SHARE_MEDIA.WEIXIN);
            }
        });
        v.findViewById(R.id.weixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIfInstalled(R.string.weixin_apk, "未安装微信", SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        v.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qq button shares to QZONE after checking for the package named by qq_apk.
                shareIfInstalled(R.string.qq_apk, "未安装QQ", SHARE_MEDIA.QZONE);
            }
        });
        // The weibo view is hidden, so the dialog offers three targets.
        v.findViewById(R.id.weibo).setVisibility(View.GONE);

        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void shareIfInstalled(int packageRes, String notInstalled, SHARE_MEDIA media) {
        // The package name comes from a string resource; when that app is absent, only a toast
        // shows and nothing is shared.
        if (!AppUtils.isInstall(mActivity, getResources().getString(packageRes))) {
            showToast(notInstalled);
            return;
        }
        // Shares the url and title from the intent, with fixed text and the app logo. On
        // completion, the share is recorded under this article's id.
        ShareUtils.shareWeb(mActivity, url, title, Defaultcontent.text, "", R.mipmap.logo, media, new ShareInterface() {
            @Override
            public void ShareComplete() {
                presenter.addShare(mActivity, idMap());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK, which needs them to finish shares that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
