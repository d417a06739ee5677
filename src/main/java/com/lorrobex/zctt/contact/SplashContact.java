/*
 * Pairs a view and presenter where initData takes a parameter map. The view declares initSuccess
 * with an InitBean and an initError that carries no data.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.InitBean;

import java.util.Map;

public interface SplashContact {
	interface view extends BaseView{
		void initSuccess(InitBean initBean);
		void initError();
	}
	interface presenter extends BasePresenter{
		void initData(Activity activity, Map<String,String> map);
	}
}
