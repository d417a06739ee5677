/*
 * Loads the VIP subscription offer and starts a payment, both as PostApi GET requests tagged 1 and
 * 2. dataSuccess parses the reply for the matching tag into VipSubscribeBean or WXPaymentBean and
 * passes it to the view, while a failure of either request becomes a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.VipSubscribeBean;
import com.lorrobex.zctt.bean.WXPaymentBean;
import com.lorrobex.zctt.contact.VipSubscribeContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

public class VipSubscribePresenter extends BasePresenterImpl<VipSubscribeContact.view> implements VipSubscribeContact.presenter {
    private final String VIPSUBSCRIBE = "/api/portal/subscribe/vipsubscribe";
    private final String PAYMENT = "/api/portal/Subscribe/pay";


    public VipSubscribePresenter(VipSubscribeContact.view view) {
        super(view);
    }

    /**
     * Despite their names, msg carries the response JSON and url carries the request type tag.
     */
    @Override
    public void dataSuccess(String msg, int url) {
        switch (url) {
            case 1:
                VipSubscribeBean bean = ConvertUtil.fromJson(msg, VipSubscribeBean.class);
                view.getVipSuccess(bean);
                break;
            case 2:
                WXPaymentBean wxPaymentBean = ConvertUtil.fromJson(msg, WXPaymentBean.class);
                // If the payment reply is not valid JSON for WXPaymentBean, the view receives
                // null, because fromJson swallows the parse error.
                view.paymentSuccess(wxPaymentBean);
                break;
        }
    }

    @Override
    public void dataError(String msg, int url) {
        view.showToast(msg);
    }

    @Override
    public void getVipsubscribe(Activity activity) {
        Map map = new HashMap();
        PostApi.getApi(activity, this, view, map, VIPSUBSCRIBE, 1, true);
    }

    @Override
    public void payMent(Activity activity, Map<String, String> map) {
        // The payment request is also a GET, and the caller's map supplies all of its parameters.
        PostApi.getApi(activity, this, view, map, PAYMENT, 2, true);
    }

}
