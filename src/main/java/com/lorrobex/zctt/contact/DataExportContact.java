/*
 * Pairs a view and presenter for an export flow with three requests: next with a parameter map,
 * commitPayment with an int id, and WXpayment with a map.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.DataExportPaymentBean;
import com.lorrobex.zctt.bean.WXPaymentBean;

import java.util.Map;

public interface DataExportContact {
	interface view extends BaseView{
		/**
		 * Receives an int step number rather than a bean, unlike the other two callbacks.
		 */
		void nextSuccess(int step);
		void commitSuccess(DataExportPaymentBean bean);
		void paymentSuccess(WXPaymentBean bean);
	}
	interface presenter extends BasePresenter{
		void next(Activity activity, Map<String,String> map);
		void commitPayment(Activity activity, int id);
		void WXpayment(Activity activity, Map<String,String> map);
	}
}
