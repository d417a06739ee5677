/*
 * Requests the export sub-types under code 1. On success, it builds a list of DataExportSubBean
 * from a JSON array embedded in dataSuccess and hands it to the view. Failures are toasted with
 * the server message.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.DataExportSubBean;
import com.lorrobex.zctt.contact.DataExportOtherContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 其他类型
 */

public class DataExportOtherPresenter extends BasePresenterImpl<DataExportOtherContact.view> implements DataExportOtherContact.presenter {

    public DataExportOtherPresenter(DataExportOtherContact.view view) {
        super(view);
    }

    /**
     * success
     *
     * @param info result
     * @param type 当前接口回调的请求码
     */
    @Override
    public void dataSuccess(String info, int type) {
        // On code 1 the reply in info is not parsed. The list comes only from the embedded string,
        // so changing what appears means editing that string.
        if (type == 1) {

            // 假数据
            String json = "[{\"id\":1,\"name\":\"拟建项目\",\"parent_id\":0,\"delete_time\":1583829127,\"cc\":[]},{\"id\":2,\"name\":\"招标预告\",\"parent_id\":0,\"delete_time\":0,\"cc\":[]},{\"id\":3,\"name\":\"招标公告\",\"parent_id\":0,\"delete_time\":0,\"cc\":[{\"id\":6,\"name\":\"招标\",\"parent_id\":3,\"delete_time\":0},{\"id\":7,\"name\":\"邀标\",\"parent_id\":3,\"delete_time\":0},{\"id\":8,\"name\":\"询价\",\"parent_id\":3,\"delete_time\":0},{\"id\":9,\"name\":\"竞谈\",\"parent_id\":3,\"delete_time\":0},{\"id\":10,\"name\":\"单一\",\"parent_id\":3,\"delete_time\":0},{\"id\":11,\"name\":\"竞价\",\"parent_id\":3,\"delete_time\":0},{\"id\":12,\"name\":\"变更\",\"parent_id\":3,\"delete_time\":0},{\"id\":13,\"name\":\"其他\",\"parent_id\":3,\"delete_time\":0}]},{\"id\":4,\"name\":\"招标结果\",\"parent_id\":0,\"delete_time\":0,\"cc\":[{\"id\":14,\"name\":\"中标\",\"parent_id\":4,\"delete_time\":0},{\"id\":15,\"name\":\"成交\",\"parent_id\":4,\"delete_time\":0},{\"id\":16,\"name\":\"废标\",\"parent_id\":4,\"delete_time\":0},{\"id\":17,\"name\":\"流标\",\"parent_id\":4,\"delete_time\":0}]},{\"id\":5,\"name\":\"招标信用信息\",\"parent_id\":0,\"delete_time\":0,\"cc\":[{\"id\":18,\"name\":\"合同\",\"parent_id\":5,\"delete_time\":0},{\"id\":19,\"name\":\"验收\",\"parent_id\":5,\"delete_time\":0},{\"id\":20,\"name\":\"违规\",\"parent_id\":5,\"delete_time\":0}]}]";

            // The embedded array holds top-level entries with id, name, parent_id 0, delete_time
            // and a cc array of children whose parent_id repeats the parent's id. For example, id
            // 3 lists children 6 to 13, each with parent_id 3.
            ArrayList<DataExportSubBean> list = ConvertUtil.jsonToArrayList(json, DataExportSubBean.class);

            view.getSubSuccess(list);
        }
    }

    /**
     * error
     *
     * @param error      error info
     * @param type       code
     */
    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void getSub(Activity mActivity) {
        Map<String, String> map = new HashMap<>();

        // The map stays empty, and the reply to this request serves only as the success signal.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Exp/subType", 1, true);
    }
}
