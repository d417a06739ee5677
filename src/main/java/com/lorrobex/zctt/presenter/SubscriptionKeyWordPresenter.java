/*
 * Handles the user's subscription keywords. getKey fetches them (tag 1), setKey sends the caller's
 * map (tag 2) and deletKey sends a delete request under a tag the caller chooses, all as GETs with
 * a loading indicator. dataSuccess passes the raw keyword reply to getKeySuccess unparsed and
 * reports a set with setKeySuccess. Tags 3 to 5 come back through deletKeySuccess with the tag, so
 * the view knows which delete finished.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.SubscriptionKeyWordContact;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionKeyWordPresenter extends BasePresenterImpl<SubscriptionKeyWordContact.view> implements SubscriptionKeyWordContact.presenter {
    public SubscriptionKeyWordPresenter(SubscriptionKeyWordContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                view.getKeySuccess(data);
                break;
            }
            case 2: {
                view.setKeySuccess();
                break;
            }
            case 3:
            case 4:
            case 5:
                view.deletKeySuccess(type);
                break;
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void getKey(Activity activity) {
        PostApi.getApi(activity, this, view, new HashMap<String, String>(), "/api/portal/keyword/keyword", 1, true);
    }

    @Override
    public void setKey(Activity activity, Map<String, String> map) {
        PostApi.getApi(activity, this, view, map, "/api/portal/keyword/setKeyword", 2, true);
    }

    @Override
    public void deletKey(Activity activity, Map<String, String> map, int type) {
        // Callers must pass 3, 4 or 5. A 1 or 2 would run the get or set branch instead, and any
        // other value gets no success callback.
        PostApi.getApi(activity, this, view, map, "/api/portal/keyword/deleteKeyword", type, true);
    }
}
