/*
 * Supplies one screen with three kinds of data: banners, newly subscribed items and popular
 * articles. Each getter sends a GET tagged with its own number (1, 2 or 3). dataSuccess switches
 * on that number to parse the JSON into the matching bean list and call the matching view
 * callback. Errors of any tag are shown as a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.BannerBean;
import com.lorrobex.zctt.bean.InvestigationBean;
import com.lorrobex.zctt.contact.InvestigationContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InvestigationPresenter extends BasePresenterImpl<InvestigationContact.view> implements InvestigationContact.presenter {
    public InvestigationPresenter(InvestigationContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        // Numbers other than 1 to 3 fall through the switch with no view callback.
        switch (type) {
            case 1: {
                ArrayList<BannerBean> bannerList = ConvertUtil.jsonToArrayList(data, BannerBean.class);
                view.getBannerDataSuccess(bannerList);
                break;
            }
            case 2: {
                ArrayList<InvestigationBean> list = ConvertUtil.jsonToArrayList(data, InvestigationBean.class);
                // The items and popular lists reach the view only when parsing yields a list; the
                // banner branch passes its result on without this check.
                if (list != null)
                    view.getDataSuccess(list);
                break;
            }
            case 3: {
                ArrayList<InvestigationBean> list = ConvertUtil.jsonToArrayList(data, InvestigationBean.class);
                if (list != null)
                    view.getPopularDataSuccess(list);
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);

    }

    @Override
    public void getBannerData(Activity activity, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, new HashMap<String, String>(), "/api/portal/home/getBannerList", 1, isShowLoading);
    }

    @Override
    public void getData(Activity activity, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, new HashMap<String, String>(), "/api/portal/home/newSubscribe", 2, isShowLoading);

    }

    @Override
    public void getPopularData(Activity activity, Map<String, String> map, boolean isShowLoading) {
        // Here the caller supplies the query map, whereas the banner and new-item requests send an
        // empty one.
        PostApi.getApi(activity, this, view, map, "/api/portal/articles", 3, isShowLoading);

    }
}
