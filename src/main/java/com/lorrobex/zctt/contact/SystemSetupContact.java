/*
 * Pairs a view and presenter for updata, clearCache and logOut. Only updata takes a parameter map,
 * and only its view callback carries data, an InitBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.InitBean;

import java.util.Map;

public interface SystemSetupContact {
	interface view extends BaseView{
		void updataSuccess(InitBean initBean);
		void clearCacheSuccess();
		void logOutSuccess();
	}
	interface presenter extends BasePresenter{
		void updata(Activity activity, Map<String,String> map);
		void clearCache(Activity activity);
		void logOut(Activity activity);
	}
}
