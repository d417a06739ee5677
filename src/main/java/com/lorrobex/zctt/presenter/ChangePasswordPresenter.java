/*
 * Posts the password change under code 1 and tells the view on success. Any failure, whatever its
 * code, is shown as a toast with the server message.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.ChangePasswordContact;

import java.util.Map;

public class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordContact.view> implements ChangePasswordContact.presenter {

    public ChangePasswordPresenter(ChangePasswordContact.view view) {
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
        // The reply body is not read; success alone triggers changeSuccess.
        if (type == 1) {
            view.changeSuccess();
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
        view.showToast(error);
    }

    /**
     * 修改密码
     *
     * @param mActivity
     * @param map
     */
    @Override
    public void change(Activity mActivity, Map<String, String> map) {
        // The caller supplies the whole form in map, and the loading indicator is always shown.
        PostApi.postApi(mActivity, this, view, map, "/api/user/profile/changepassword", 1, true);
    }
}
