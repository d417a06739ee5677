/*
 * Login screen that takes a phone number or email with a password, or uses third-party login
 * through the umeng social SDK. Password login checks the fields on the device and sends username,
 * password and device_type to the presenter. Third-party login first checks that the client app is
 * installed, gets an openid and access token from ShareUtils.authorization, and sends those to the
 * presenter's qqLogin or weixinLogin. Success arrives in loginSuccess, which stores the token,
 * opens MainActivity and closes this screen.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.LoginBean;
import com.lorrobex.zctt.contact.LoginContact;
import com.lorrobex.zctt.listener.LoginInterface;
import com.lorrobex.zctt.presenter.LoginPresenter;
import com.lorrobex.zctt.utils.AppUtils;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.wxapi.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginContact.presenter> implements LoginContact.view {

    @BindView(R.id.etPhone)
    protected EditText etPhone;
    @BindView(R.id.etPassword)
    protected EditText etPassword;

    @Override
    public LoginContact.presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void init() {
        setNoBack();
    }

    @OnClick({R.id.loginView, R.id.registerView, R.id.forgetView,R.id.QQLogin,R.id.weixinLogin})
    protected void onClick(View v) {
        // Hides the keyboard before every action, including the ones that open another screen.
        UiUtils.hideKeyboard(mActivity,v);
        switch (v.getId()) {
            case R.id.loginView:
                login();
                break;
            case R.id.registerView:
                // Opens the same RegisterActivity as forgetView; the two differ only in the int
                // argument, 1 here and 2 there.
                IntentUtil.jump(mActivity, RegisterActivity.class, 1);
                break;
            case R.id.forgetView:
                IntentUtil.jump(mActivity, RegisterActivity.class, 2);
                break;
            case R.id.QQLogin:
                bindingQQ();
                break;
            case R.id.weixinLogin:
                bindingWX();
                break;
        }
    }

    private void bindingQQ() {
        // Checks by package name. If the app is absent, the user sees a toast and no authorization
        // starts.
        if (AppUtils.isInstall(mActivity, "com.tencent.mobileqq")) {
            login(SHARE_MEDIA.QQ);
        } else {
            showToast("未安装QQ");
        }
    }

    private void bindingWX() {
        if (AppUtils.isInstall(mActivity, "com.tencent.mm")) {
            login(SHARE_MEDIA.WEIXIN);
        } else {
            showToast("未安装微信");
        }
    }

    /**
     * The platform is final because the callback reads it to choose between qqLogin and
     * weixinLogin.
     */
    public void login(final SHARE_MEDIA shareMedia) {
        ShareUtils.authorization(mActivity, shareMedia, new LoginInterface() {//授权
            @Override
            public void LoginComplete(String openId, String access_token) {
                Map<String, String> map = new HashMap<>();
                map.put("access_token", access_token);
                map.put("openid", openId);
                // The openid is saved before the server call, so it stays stored even if that
                // login fails.
                SharedPreUtil.setValue(mActivity, "OPEN", openId);
                // The same device_type value that the password login sends.
                map.put("device_type","android");
                // Any platform other than SHARE_MEDIA.QQ goes to weixinLogin. The buttons only
                // pass QQ or WEIXIN.
                if(shareMedia == SHARE_MEDIA.QQ){
                    presenter.qqLogin(mActivity, map);
                }else {
                    presenter.weixinLogin(mActivity, map);
                }
            }

            @Override
            public void LoginError() {
                showToast("登录失败,请重试");
            }
        });
    }

    private void login () {
        String username = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast shows; for
        // example, an empty phone field with a 3-character password reports only the phone.
        if(Utils.isEmpty(username)){
            showToast("请输入手机号码或邮箱");
            return;
        }
        if(Utils.isEmpty(password)){
            showToast("请输入密码");
            return;
        }
        // Only the length is checked: "12345" (5 characters) is rejected and "123456" (6) passes.
        if(password.length() < 6){
            showToast("密码不能小于6位数");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("device_type","android");
        presenter.login(mActivity, map);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // The token is stored under "TOKEN" before MainActivity starts.
        SharedPreUtil.setValue(mActivity, "TOKEN",bean.getToken());
        showToast("登录成功");
        IntentUtil.jump(mActivity, MainActivity.class);
        // Finishing removes the login screen, so going back from MainActivity does not return
        // here.
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI without filtering by request code, so the SDK receives
        // the result of its authorization screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }
}
