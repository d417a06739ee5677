/*
 * Fetches the user's keyword subscriptions as SubscriptionBean items. getListData sends a GET
 * tagged 1 with the caller's map, and dataSuccess passes the parsed list to getDataSuccess.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.SubscriptionBean;
import com.lorrobex.zctt.contact.SubscriptionCenterContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.Map;

public class SubscriptionCenterPresenter extends BasePresenterImpl<SubscriptionCenterContact.view> implements SubscriptionCenterContact.presenter {
    public SubscriptionCenterPresenter(SubscriptionCenterContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        if (type == 1) {
            ArrayList<SubscriptionBean> list = ConvertUtil.jsonToArrayList(data, SubscriptionBean.class);

            view.getDataSuccess(list);
        }
    }

    @Override
    public void dataError(String error, int type) {
        // A failure of the list request is reported as loginError rather than a toast, and its
        // message is dropped; only failures under other tags show the text.
        if (type == 1) {
            view.loginError();
        } else {
            view.showToast(error);
        }
    }

    @Override
    public void getListData(Activity activity, Map<String, String> map, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, map, "/api/portal/keyword/subscribe", 1, isShowLoading);

    }
}
