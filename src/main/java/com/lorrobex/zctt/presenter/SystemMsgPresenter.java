/*
 * Fetches the user's system notices through PostApi's GET helper and hands them to the view as a
 * list of SystemMsgBean. PostApi reports back through dataSuccess or dataError with the numeric
 * type given at the call, and type 1 is the only type this presenter issues or handles.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.SystemMsgBean;
import com.lorrobex.zctt.contact.SystemMsgContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemMsgPresenter extends BasePresenterImpl<SystemMsgContact.view> implements SystemMsgContact.presenter {
    private final String GETMSGDATA = "/api/user/notice";

    public SystemMsgPresenter(SystemMsgContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        // 1 is the type getMsgData passes to PostApi; replies with any other type are ignored.
        if (type == 1) {
            ArrayList<SystemMsgBean> beans = ConvertUtil.jsonToArrayList(data, SystemMsgBean.class);
            view.getMsgDataSuccess(beans);
        }
    }

    @Override
    public void dataError(String msg, int type) {
        view.showToast(msg);
    }

    @Override
    public void getMsgData(Activity activity, boolean isShowPro) {
        HashMap map = new HashMap();
        PostApi.getApi(activity, this, view, map, GETMSGDATA, 1, isShowPro);
    }
}
