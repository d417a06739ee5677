/*
 * Fetches two lists for the browse screen, history and shared items, and parses both as
 * MyHistoryBean. getHistoryData sends a GET tagged 1 and getShareData one tagged 2. dataSuccess
 * handles both replies the same way and both end in getHistorySuccess, so the view has to know
 * which list it asked for. Errors show a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.MyHistoryBean;
import com.lorrobex.zctt.contact.MyBrowseContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.Map;

public class MyBrowsePresenter extends BasePresenterImpl<MyBrowseContact.view> implements MyBrowseContact.presenter {
    public MyBrowsePresenter(MyBrowseContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                ArrayList<MyHistoryBean> list = ConvertUtil.jsonToArrayList(data, MyHistoryBean.class);
                view.getHistorySuccess(list);
                break;
            }
            // Same handling as tag 1; the share reply arrives under its own number but is passed
            // to the view the same way.
            case 2: {
                ArrayList<MyHistoryBean> list = ConvertUtil.jsonToArrayList(data, MyHistoryBean.class);
                view.getHistorySuccess(list);
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void getHistoryData(Activity activity, Map<String, String> map, boolean isShowLoading) {
        // The caller's map is forwarded unchanged.
        PostApi.getApi(activity, this, view, map, "/api/home/history", 1, isShowLoading);
    }

    @Override
    public void getShareData(Activity activity, Map<String, String> map, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, map, "/api/home/share", 2, isShowLoading);

    }
}
