/*
 * Defines the contract for the membership screen. The presenter loads subscription data and starts
 * a payment from a parameter map. The view receives the loaded VipSubscribeBean and, after
 * payment, a WXPaymentBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.VipSubscribeBean;
import com.lorrobex.zctt.bean.WXPaymentBean;

import java.util.Map;

public interface VipSubscribeContact {
    interface presenter extends BasePresenter {
        void getVipsubscribe(Activity mActivity);
        void payMent(Activity mActivity,Map<String,String> map);
    }

    interface view extends BaseView {
        void getVipSuccess(VipSubscribeBean bean);
        void paymentSuccess(WXPaymentBean bean);

    }
}
