/*
 * Pairs a presenter that requests details by int id with a view that declares no callbacks of its
 * own.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

public interface SubscriptionDetailsContact {
	interface view extends BaseView{
	}
	interface presenter extends BasePresenter{
		void getSubscriptionDetails(Activity activity,int id);
	}
}
