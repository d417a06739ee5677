/*
 * Fetches preview rows for one export id under code 1, parses the JSON array into PreviewDataBean
 * items for the view, and toasts any failure.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.PreviewDataBean;
import com.lorrobex.zctt.contact.DataPreviewContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataPreviewPresenter extends BasePresenterImpl<DataPreviewContact.view> implements DataPreviewContact.presenter {

    public DataPreviewPresenter(DataPreviewContact.view view) {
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
        if (type == 1) {
            ArrayList<PreviewDataBean> list = ConvertUtil.jsonToArrayList(info, PreviewDataBean.class);
            view.getDataSuccess(list);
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
    public void getDataList(Activity mActivity, int id) {
        Map<String, String> map = new HashMap<>();
        // The id is appended as a query parameter, so 12 gives toPreview?id=12, and the map stays
        // empty.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Exp/toPreview?id=" + id, 1, true);

    }
}
