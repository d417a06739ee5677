/*
 * Loads search labels and the data behind them. getLabel fetches the label list (tag 1),
 * getLabelData posts the caller's map to the same search path (tag 2), and getLabelTag fetches
 * from the tags path (tag 3). dataSuccess parses tag 1 into LabelBean items and tags 2 and 3 into
 * LabelDataBean items. Tags 2 and 3 both feed getLabelDataSuccess, so the view receives them
 * through one callback. Errors become a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.LabelBean;
import com.lorrobex.zctt.bean.LabelDataBean;
import com.lorrobex.zctt.contact.SearchLabelContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchLabelPresenter extends BasePresenterImpl<SearchLabelContact.view> implements SearchLabelContact.presenter {
    public SearchLabelPresenter(SearchLabelContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                ArrayList<LabelBean> list = ConvertUtil.jsonToArrayList(data, LabelBean.class);
                // Each branch skips its callback when parsing yields null, leaving the view
                // unchanged.
                if (list != null)
                    view.getLabelSuccess(list);

                break;
            }
            case 2: {
                ArrayList<LabelDataBean> list = ConvertUtil.jsonToArrayList(data, LabelDataBean.class);
                if (list != null)
                    view.getLabelDataSuccess(list);
                break;
            }
            case 3: {
                ArrayList<LabelDataBean> list = ConvertUtil.jsonToArrayList(data, LabelDataBean.class);
                if (list != null)
                    view.getLabelDataSuccess(list);
                break;
            }
        }

    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);

    }

    @Override
    public void getLabel(Activity activity) {
        PostApi.getApi(activity, this, view, new HashMap<String, String>(), "/api/portal/search", 1, true);
    }

    @Override
    public void getLabelData(Activity activity, Map<String, String> map) {
        // Sent without a loading indicator, unlike the other two requests.
        PostApi.postApi(activity, this, view, map, "/api/portal/search", 2, false);
    }

    @Override
    public void getLabelTag(Activity activity, Map<String, String> map) {
        PostApi.getApi(activity, this, view, map, "/api/portal/tags", 3, true);
    }

}
