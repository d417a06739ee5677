/*
 * Handles three posts: sending a code (tag 1), registering (tag 2) and resetting the password (tag
 * 3). Each forwards the caller's map with a loading indicator. dataSuccess maps each tag to a
 * callback with no arguments and ignores the reply body. Errors from all three become the same
 * toast, so the callback alone does not say which step failed.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.RegisterContact;

import java.util.Map;

public class RegisterPresenter extends BasePresenterImpl<RegisterContact.view> implements RegisterContact.presenter {
    public RegisterPresenter(RegisterContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                view.sendCodeSuccess();
                break;
            }
            case 2: {
                view.registerSuccess();
                break;
            }
            case 3: {
                view.forgetSuccess();
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void sendCode(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/user/send", 1, true);
    }

    @Override
    public void register(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/user/public/register", 2, true);
    }

    @Override
    public void forgetPassword(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/user/public/passwordReset", 3, true);
    }
}
