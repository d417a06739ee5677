/*
 * Handles three sign-in requests that differ only by path: login, weixinlogin and qqlogin. Each
 * posts the caller's map with a loading indicator and tag 1, so all three replies share one branch
 * in dataSuccess. That branch parses a LoginBean and passes it to loginSuccess, and errors become
 * a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.LoginBean;
import com.lorrobex.zctt.contact.LoginContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.Map;

public class LoginPresenter extends BasePresenterImpl<LoginContact.view> implements LoginContact.presenter {
    public LoginPresenter(LoginContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        if (type == 1) {
            LoginBean bean = ConvertUtil.fromJson(data, LoginBean.class);
            view.loginSuccess(bean);
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void login(Activity activity, Map<String, String> map) {
        // The map is sent as given; this presenter adds no fields of its own.
        PostApi.postApi(activity, this, view, map, "/api/user/public/login", 1, true);
    }

    @Override
    public void weixinLogin(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/user/public/weixinlogin", 1, true);

    }

    @Override
    public void qqLogin(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/user/public/qqlogin", 1, true);

    }
}
