/*
 * Lists the user's favorites and sends a cancel request for one. getCollectionListData sends a GET
 * tagged 1 whose reply is parsed into MyCollectionBean items for getListDatasSuccess.
 * cancelCollectionData posts to the cancel path tagged 2, and success is reported through
 * cancleSuccess. Errors from either request become a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.MyCollectionBean;
import com.lorrobex.zctt.contact.MyCollectionContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.Map;

public class MyCollectionPresenter extends BasePresenterImpl<MyCollectionContact.view> implements MyCollectionContact.presenter {
    public MyCollectionPresenter(MyCollectionContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                ArrayList<MyCollectionBean> list = ConvertUtil.jsonToArrayList(data, MyCollectionBean.class);

                view.getListDatasSuccess(list);
                break;
            }
            // No body is parsed for a cancel, so the view gets no data back, only the signal.
            case 2: {
                view.cancleSuccess();
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void getCollectionListData(Activity activity, Map<String, String> map, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, map, "/api/user/favorites/my", 1, isShowLoading);
    }

    @Override
    public void cancelCollectionData(Activity activity, Map<String, String> map) {
        // The loading indicator is forced on here, unlike the list request, where the caller
        // decides.
        PostApi.postApi(activity, this, view, map, "/api/portal/articles/cancelFavorite", 2, true);
    }
}
