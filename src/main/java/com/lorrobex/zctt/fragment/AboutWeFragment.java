/*
 * Shows the signed-in user's profile and routes taps to other screens. Each time the fragment
 * resumes, it asks the presenter for user info. The presenter answers with getInfoSuccess or
 * noLogin, and either one sets isLogin. The click handler reads isLogin to choose between opening
 * the login flow and opening the personal info screen, and it forwards the value to settings.
 * getInfoSuccess also stores the share link that the lazily built share dialog later uses, falling
 * back to a resource URL.
 */
package com.lorrobex.zctt.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.AboutWeActivity;
import com.lorrobex.zctt.activity.FollowProjectActivity;
import com.lorrobex.zctt.activity.HelpCenterActivity;
import com.lorrobex.zctt.activity.MyBrowseActivity;
import com.lorrobex.zctt.activity.MyCollectionActivity;
import com.lorrobex.zctt.activity.MyProblemActivity;
import com.lorrobex.zctt.activity.PersonalInformationActivity;
import com.lorrobex.zctt.activity.SystemNoticeActivity;
import com.lorrobex.zctt.activity.SystemSetupActivity;
import com.lorrobex.zctt.activity.VipSubscribeActivity;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.bean.UserInfoBean;
import com.lorrobex.zctt.contact.AboutWeContact;
import com.lorrobex.zctt.listener.ShareInterface;
import com.lorrobex.zctt.presenter.AboutWePresenter;
import com.lorrobex.zctt.utils.AppUtils;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.RoundAngleImageView;
import com.lorrobex.zctt.wxapi.Defaultcontent;
import com.lorrobex.zctt.wxapi.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AboutWeFragment extends BaseFragment<AboutWeContact.presenter> implements AboutWeContact.view {
    /**
     * Only getInfoSuccess and noLogin change this. Any click before the first presenter reply
     * treats the user as not logged in.
     */
    private int isLogin = 1;//资料请求成功时是否登录，1未登录,2已登录

    @BindView(R.id.iconView)
    protected RoundAngleImageView iconView;
    @BindView(R.id.nameView)
    protected TextView nameView;
    @BindView(R.id.phoneView)
    protected TextView phoneView;
    @BindView(R.id.notice)
    protected RoundAngleImageView notice;
    @BindView(R.id.llPush)
    protected LinearLayout llPush;
    @BindView(R.id.select)
    protected Switch select;

    /**
     * Built on the first recommend tap and reused for every later tap.
     */
    protected Dialog mShareDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the badge, avatar and name refresh after
        // returning from the screens opened below.
        presenter.userInfo(mActivity, false);
    }

    @Override
    public AboutWeContact.presenter initPresenter() {
        return new AboutWePresenter(this);
    }

    @Override
    protected void init() {
        setNoTitle();

    }

    @Override
    public void getInfoSuccess(UserInfoBean bean) {
        // Set before the views are filled, so a later tap on the info row opens the personal
        // information screen instead of the login flow.
        this.isLogin = 2;
        String avatar = bean.getAvatar();
        String sumUnread= bean.getSumUnread();

        shareAddress = bean.getRecommended_address();

        // Only the exact string "0" hides the unread badge. A null or any other count, such as
        // "3", leaves it visible.
        if ("0".equals(sumUnread)) {
            notice.setVisibility(View.GONE);
        } else {
            notice.setVisibility(View.VISIBLE);
        }

        // When the avatar is empty, the default head image is set as the background, and nothing
        // is loaded.
        if (!Utils.isEmpty(avatar)) {
            ImageLoadUtil.loadImage(mActivity, iconView, bean.getAvatar());
        } else {
            iconView.setBackgroundResource(R.mipmap.defaulthead);
        }
        String phone = bean.getMobile();
        // An empty or missing mobile is normalised to "" so both the stored "MOBILE" preference
        // and the text view get an empty string, never null.
        if (Utils.isEmpty(phone)) phone = "";
        SharedPreUtil.setValue(mActivity, "MOBILE", phone);
        nameView.setText(bean.getUser_nickname() == null ? "" : bean.getUser_nickname());
        phoneView.setText(phone);
    }

    @Override
    public void noLogin() {
        this.isLogin = 1;
        nameView.setText("尚未登录");
    }

    @OnClick({R.id.informationView, R.id.msgView, R.id.settingsView, R.id.browseView,
            R.id.collectionView, R.id.shareView, R.id.projectView, R.id.enterpriseView,
            R.id.recommendView, R.id.helpCenterView, R.id.aboutView,R.id.problemView,R.id.vipView})
    protected void onClick(View view) {
        switch (view.getId()) {

            case R.id.informationView://个人信息
                // 1 means the last presenter reply was noLogin, or that no reply has arrived yet.
                if (isLogin == 1) {
                    IntentUtil.intentLogin(mActivity, false);
                } else {
                    IntentUtil.jump(mActivity, PersonalInformationActivity.class);
                }
                break;

            case R.id.msgView://系统通知
                IntentUtil.jump(mActivity, SystemNoticeActivity.class);
                break;
            case R.id.settingsView://系统设置
                // Passes the current 1/2 login flag so the settings screen knows whether the user
                // is signed in.
                IntentUtil.jump(mActivity, SystemSetupActivity.class, isLogin);
                break;
            case R.id.browseView://浏览记录
                // browseView and shareView open the same activity. The trailing 1 or 2 selects
                // browsing history or shared items.
                IntentUtil.jump(mActivity, MyBrowseActivity.class, 1);
                break;
            case R.id.collectionView://我的收藏
                IntentUtil.jump(mActivity, MyCollectionActivity.class, 1);
                break;
            case R.id.shareView://我的分享
                IntentUtil.jump(mActivity, MyBrowseActivity.class, 2);
                break;
            case R.id.problemView://我的问题
                IntentUtil.jump(mActivity, MyProblemActivity.class);
                break;
            case R.id.vipView://会员中心
                IntentUtil.jump(mActivity, VipSubscribeActivity.class);
                break;
            case R.id.projectView://我跟进的项目
                // Same pattern here: 1 opens followed projects and 2 opens followed enterprises in
                // one activity.
                IntentUtil.jump(mActivity, FollowProjectActivity.class, 1);
                break;
            case R.id.enterpriseView://我跟进的企业
                IntentUtil.jump(mActivity, FollowProjectActivity.class, 2);
                break;
            case R.id.recommendView://推荐给好友
                // The dialog is created lazily, so the share buttons and window setup run only
                // once per fragment instance.
                if (mShareDialog == null) {
                    initShareDialog();
                }
                mShareDialog.show();
                break;
            case R.id.helpCenterView://帮助中心
                IntentUtil.jump(mActivity, HelpCenterActivity.class);
                break;
            case R.id.aboutView://关于我们
                IntentUtil.jump(mActivity, AboutWeActivity.class);
                break;
        }
    }

    /**
     * Filled from getInfoSuccess. It stays null if the user never loaded successfully, and share()
     * then substitutes the download URL.
     */
    private String shareAddress;//分享链接

    /**
     * 操作选择
     */
    private void initShareDialog() {
        // The dialog can be dismissed by a tap outside it or by back. It slides up from the bottom
        // with the share animation.
        mShareDialog = new Dialog(mActivity, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(mActivity, R.layout.lay_share, null);
        view.findViewById(R.id.weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button first checks that the package named in string resources is
                // installed. If it is missing, a toast appears instead of a share call.
                if (AppUtils.isInstall(mActivity, mActivity.getResources().getString(R.string.weixin_apk))) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    showToast("未安装微信");
                }
            }
        });
        view.findViewById(R.id.weixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isInstall(mActivity, mActivity.getResources().getString(R.string.weixin_apk))) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    showToast("未安装微信");
                }
            }
        });
        view.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isInstall(mActivity, mActivity.getResources().getString(R.string.qq_apk))) {
                    share(SHARE_MEDIA.QZONE);
                } else {
                    showToast("未安装QQ");
                }
            }
        });
        // Only three targets are offered. The weibo entry in the shared layout is hidden.
        view.findViewById(R.id.weibo).setVisibility(View.GONE);
        window.setContentView(view);
        // Applied after setContentView so the bottom sheet spans the full screen width and wraps
        // its content height.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void share(SHARE_MEDIA shareMedia) {
        // An empty or null link falls back to R.string.down_url. This fallback is written back
        // into the field, so later shares reuse it.
        if (Utils.isEmpty(shareAddress)) {
            shareAddress = mActivity.getResources().getString(R.string.down_url);
        }
        // Shares a web page with the app name as the title, Defaultcontent.text as the description
        // and the logo as the thumbnail. The completion callback does nothing.
        ShareUtils.shareWeb(mActivity, shareAddress, mActivity.getResources().getString(R.string.app_name), Defaultcontent.text, "", R.mipmap.logo, shareMedia, new ShareInterface() {
            @Override
            public void ShareComplete() {
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_about_we;
    }
}
