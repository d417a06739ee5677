/*
 * Pairs a view and presenter for sending a code, changing a mobile number and binding one. Each
 * request takes the Activity and a string map, and change and binding each have an error callback
 * carrying a message.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

import java.util.Map;

public interface ChangeMobileContact {
	interface view extends BaseView{
		void sendCodeSuccess();
		void changeSuccess();
		void changeError(String msg);
		void bindingSuccess();
		void bindingError(String msg);
	}
	interface presenter extends BasePresenter{
		void sendCode(Activity activity, Map<String,String> map);
		void changeMobile(Activity activity,Map<String,String> map);
		void bindingMobile(Activity activity,Map<String,String> map);
	}
}
