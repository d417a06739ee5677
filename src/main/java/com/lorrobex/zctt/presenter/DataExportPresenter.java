/*
 * Runs three export requests under codes 1 to 3: a search that yields an export record, a fetch of
 * payment details for an export id, and a payment order parsed into WXPaymentBean. dataSuccess
 * parses each reply into its bean and forwards it to the matching view callback. Every failure is
 * toasted.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.DataExportBean;
import com.lorrobex.zctt.bean.DataExportPaymentBean;
import com.lorrobex.zctt.bean.WXPaymentBean;
import com.lorrobex.zctt.contact.DataExportContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据导出
 */

public class DataExportPresenter extends BasePresenterImpl<DataExportContact.view> implements DataExportContact.presenter {

    public DataExportPresenter(DataExportContact.view view) {
        super(view);
    }

    /**
     * success
     *
     * @param info result
     * @param flag 当前接口回调的请求码
     */
    @Override
    public void dataSuccess(String info, int flag) {
        switch (flag) {
            case 1: // 下一步
                DataExportBean bean = ConvertUtil.fromJson(info, DataExportBean.class);
                // A reply that parses to null skips nextSuccess; otherwise the id is cast to int
                // before the view gets it.
                if (bean != null)
                    view.nextSuccess((int) bean.getId());
                break;
            case 2: // 支付信息
                DataExportPaymentBean paymentBean = ConvertUtil.fromJson(info, DataExportPaymentBean.class);
                view.commitSuccess(paymentBean);
                break;
            case 3:// 微信
                WXPaymentBean wxPaymentBean = ConvertUtil.fromJson(info, WXPaymentBean.class);
                view.paymentSuccess(wxPaymentBean);
                break;
        }
    }

    /**
     * error
     *
     * @param error      error info
     * @param error_code code
     */
    @Override
    public void dataError(String error, int error_code) {
        view.showToast(error);
    }

    /**
     * 下一步
     *
     * @param mActivity
     * @param map
     */
    @Override
    public void next(Activity mActivity, Map<String, String> map) {
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Exp/search", 1, true);
    }

    @Override
    public void commitPayment(Activity activity, int exp_id) {
        Map<String, String> map = new HashMap<>();
        // exp_id goes in the query string, so 7 gives dataExport?id=7, while the map stays empty.
        PostApi.getApi(activity, this, view, map, "/api/portal/Exp/dataExport?id=" + exp_id, 2, true);
    }

    @Override
    public void WXpayment(Activity mActivity, Map<String, String> map) {
        // The caller's map carries the order parameters, and code 3 ends in paymentSuccess with
        // the parsed bean.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Exp/payOrder", 3, true);
    }
}
