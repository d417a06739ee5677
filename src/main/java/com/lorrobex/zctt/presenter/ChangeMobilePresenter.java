/*
 * Posts three phone-number requests under codes 1 to 3: send a verification code, reset the number
 * and bind a number. Each outcome maps to its own view callback, and no success callback carries
 * data from the reply. Failures of the reset and bind steps go to dedicated error callbacks with
 * the server message, while a failed code send is only toasted.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.ChangeMobileContact;

import java.util.Map;

public class ChangeMobilePresenter extends BasePresenterImpl<ChangeMobileContact.view> implements ChangeMobileContact.presenter {

    public ChangeMobilePresenter(ChangeMobileContact.view view) {
        super(view);
    }

    /**
     * success
     *
     * @param info result
     * @param type 当前接口回调的请求码
     */
    @Override
    public void dataSuccess(String info, int type) {
        // The reply body is ignored for every code. A code outside 1 to 3 matches no case and does
        // nothing.
        switch (type) {
            case 1: // 验证码
                view.sendCodeSuccess();
                break;
            case 2: // 修改成功
                view.changeSuccess();
                break;
            case 3: // 绑定成功
                view.bindingSuccess();
                break;
        }

    }

    /**
     * error
     *
     * @param error      error info
     * @param type       code
     */
    @Override
    public void dataError(String error, int type) {
        // Codes 2 and 3 let the screen react to its own failure. Code 1, and any other code, falls
        // back to a toast.
        if (type == 2) {
            view.changeError(error);
        } else if (type == 3) {
            view.bindingError(error);
        } else {
            view.showToast(error);
        }
    }

    /**
     * 验证码
     *
     * @param activity
     * @param map
     */
    @Override
    public void sendCode(Activity activity, Map<String, String> map) {
        // Every request here passes true, so each one shows the loading indicator.
        PostApi.postApi(activity, this, view, map, "/api/user/send", 1, true);
    }

    /**
     * 修改手机号
     *
     * @param mActivity
     * @param map
     */
    @Override
    public void changeMobile(Activity mActivity, Map<String, String> map) {
        PostApi.postApi(mActivity, this, view, map, "/api/user/public/mobileReset", 2, true);
    }

    /**
     * 绑定手机号
     *
     * @param mActivity
     * @param map
     */
    @Override
    public void bindingMobile(Activity mActivity, Map<String, String> map) {
        PostApi.postApi(mActivity, this, view, map, "/api/user/profile/bindingMobile", 3, true);
    }
}
