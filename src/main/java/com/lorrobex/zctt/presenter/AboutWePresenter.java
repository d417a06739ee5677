package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.UserInfoBean;
import com.lorrobex.zctt.contact.AboutWeContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the profile for the about page; request code 1 is user info.
 */
public class AboutWePresenter extends BasePresenterImpl<AboutWeContact.view> implements AboutWeContact.presenter {

    public AboutWePresenter(AboutWeContact.view view) {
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
        // Type 1 matches the request code sent by userInfo; other codes are ignored.
        if (type == 1) {// 用户信息
            UserInfoBean bean = ConvertUtil.fromJson(info, UserInfoBean.class);
            view.getInfoSuccess(bean);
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
        // Only a failed request of type 1, user info, reaches the view, as noLogin; every other
        // error shows nothing.
        if (type == 1)
            view.noLogin();
    }

    /**
     * 用户信息
     *
     * @param mActivity
     */
    @Override
    public void userInfo(Activity mActivity, boolean isShowLoading) {
        Map<String, String> map = new HashMap<>();
        // An empty map is sent; the 1 must stay in step with dataSuccess.
        PostApi.getApi(mActivity, this, view, map, "/api/user/Profile/userInfo", 1, isShowLoading);
    }
}
