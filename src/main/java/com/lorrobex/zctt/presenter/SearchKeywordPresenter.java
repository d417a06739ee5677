/*
 * Runs a keyword search against one of two paths and returns SearchKeyBean results. searchData
 * uses the search path when its type is 1 and the searchBidSuccess path otherwise. Both requests
 * are tagged 1, so dataSuccess parses either reply the same way and calls searchSuccess. Errors
 * become a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.SearchKeyBean;
import com.lorrobex.zctt.contact.SearchKeywordContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.Map;

public class SearchKeywordPresenter extends BasePresenterImpl<SearchKeywordContact.view> implements SearchKeywordContact.presenter {
    public SearchKeywordPresenter(SearchKeywordContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        if (type == 1) {
            ArrayList<SearchKeyBean> list = ConvertUtil.jsonToArrayList(data, SearchKeyBean.class);

            view.searchSuccess(list);
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void searchData(Activity activity, Map<String, String> map, int type, boolean isShowLoading) {
        // Any type other than 1, including 0 or negative values, selects the second path.
        if (type == 1) {
            PostApi.getApi(activity, this, view, map, "/api/portal/home/search", 1, isShowLoading);
        } else {
            PostApi.getApi(activity, this, view, map, "/api/portal/home/searchBidSuccess", 1, isShowLoading);
        }


    }
}
