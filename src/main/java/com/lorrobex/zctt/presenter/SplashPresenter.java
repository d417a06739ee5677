/*
 * Performs the startup request for the splash screen. initData posts the caller's map to the
 * update path tagged 1 without a loading indicator. A reply for that tag is parsed into an
 * InitBean and passed to initSuccess.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.InitBean;
import com.lorrobex.zctt.contact.SplashContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.Map;

public class SplashPresenter extends BasePresenterImpl<SplashContact.view> implements SplashContact.presenter {
    public SplashPresenter(SplashContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {

        if (type == 1) {
            InitBean bean = ConvertUtil.fromJson(data, InitBean.class);

            view.initSuccess(bean);
        }

    }

    @Override
    public void dataError(String error, int type) {
        // Errors call initError and do not show the message, so the view decides how to proceed.
        view.initError();
    }

    @Override
    public void initData(Activity activity, Map<String, String> map) {

        PostApi.postApi(activity, this, view, map, "/api/user/update", 1, false);
    }
}
