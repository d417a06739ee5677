/*
 * Loads the portal category menu for the view. getMenu sends a GET to the categories path tagged
 * 1, and dataSuccess turns the JSON reply for that tag into category beans and passes them to
 * getMenuSuccess. Every error becomes a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.PortalCategoriesBean;
import com.lorrobex.zctt.contact.InformationContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class InformationPresenter extends BasePresenterImpl<InformationContact.view> implements InformationContact.presenter {
    public InformationPresenter(InformationContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        // Only tag 1 is handled; a reply with any other number produces no callback.
        if (type == 1) {
            ArrayList<PortalCategoriesBean> list = ConvertUtil.jsonToArrayList(data, PortalCategoriesBean.class);

            view.getMenuSuccess(list);
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void getMenu(Activity activity, boolean isShowLoading) {
        // An empty map means the request carries no parameters of its own.
        PostApi.getApi(activity, this, view, new HashMap<>(), "/api/portal/categories", 1, isShowLoading);

    }
}
