/*
 * Pairs a view and presenter where getListData takes a parameter map and the loading flag. The
 * view declares a callback for an ArrayList of SubscriptionBean and a loginError without data.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.SubscriptionBean;

import java.util.ArrayList;
import java.util.Map;

public interface SubscriptionCenterContact {
	interface view extends BaseView{
		void getDataSuccess(ArrayList<SubscriptionBean> arr);
		void loginError();
	}
	interface presenter extends BasePresenter{
		void getListData(Activity activity, Map<String,String> map, boolean isShowLoading);
	}
}
