/*
 * Pairs a view and presenter for register, sendCode and forgetPassword, each taking the Activity
 * and a parameter map. The view declares three success callbacks without data and no error
 * callback.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

import java.util.Map;

public interface RegisterContact {
	interface view extends BaseView{
		void registerSuccess();
		void sendCodeSuccess();
		void forgetSuccess();
	}
	interface presenter extends BasePresenter{
		void register(Activity activity, Map<String,String> map);
		void sendCode(Activity activity, Map<String,String> map);
		void forgetPassword(Activity activity, Map<String,String> map);
	}
}
