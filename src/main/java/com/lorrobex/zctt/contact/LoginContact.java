/*
 * Pairs a view and presenter with three requests, login, weixinLogin and qqLogin, each taking the
 * Activity and a parameter map. The view declares a single loginSuccess taking a LoginBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.LoginBean;

import java.util.Map;

public interface LoginContact {

	interface view extends BaseView{
		void loginSuccess(LoginBean bean);
	}
	interface presenter extends BasePresenter{
		void login(Activity activity, Map<String,String> map);
		void weixinLogin(Activity activity, Map<String,String> map);
		void qqLogin(Activity activity, Map<String,String> map);

	}
}
