/*
 * Loads the post lists for an information category tab. getData sends the caller's query map by
 * GET to the category endpoint as type 1, and dataSuccess turns the JSON array reply into TabBean
 * items for the view.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.TabBean;
import com.lorrobex.zctt.contact.InformationTabContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.Map;

public class TabPresenter extends BasePresenterImpl<InformationTabContact.view> implements InformationTabContact.presenter {
    private final String GETTABDATA = "/api/portal/lists/getCategoryPostLists";


    public TabPresenter(InformationTabContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        if (type == 1) {
            // jsonToArrayList expects a JSON array of objects and throws on other input rather
            // than returning null.
            ArrayList<TabBean> beans = ConvertUtil.jsonToArrayList(data, TabBean.class);
            view.getDataSuccess(beans);
        }
    }

    @Override
    public void dataError(String msg, int type) {
        view.showToast(msg);
    }

    @Override
    public void getData(Activity activity, Map<String, String> map, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, map, GETTABDATA, 1, isShowLoading);
    }
}
