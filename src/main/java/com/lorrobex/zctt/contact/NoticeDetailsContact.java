/*
 * Pairs a view and presenter where readNotice takes a parameter map and the view declares a
 * readSuccess that carries no data.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

import java.util.Map;

public interface NoticeDetailsContact {
	interface view extends BaseView{
		void readSuccess();
	}
	interface presenter extends BasePresenter{
		void readNotice(Activity activity, Map<String,String> map);
	}
}
