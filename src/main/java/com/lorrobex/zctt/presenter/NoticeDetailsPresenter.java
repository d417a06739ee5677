/*
 * Sends a notice request and tells the view when it succeeds. readNotice issues a GET tagged 1
 * with a loading indicator, and a reply for that tag calls readSuccess without reading the body.
 * Errors become a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.NoticeDetailsContact;

import java.util.Map;

public class NoticeDetailsPresenter extends BasePresenterImpl<NoticeDetailsContact.view> implements NoticeDetailsContact.presenter {
    public NoticeDetailsPresenter(NoticeDetailsContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        if (type == 1) {
            view.readSuccess();
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void readNotice(Activity activity, Map<String, String> map) {

        // The caller's map is sent along with this fixed path.
        PostApi.getApi(activity, this, view, map, "/api/user/notice/1", 1, true);
    }
}
