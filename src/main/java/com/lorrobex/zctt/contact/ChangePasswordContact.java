/*
 * Pairs a view with a presenter whose one change request takes the Activity and a string parameter
 * map.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

import java.util.Map;

public interface ChangePasswordContact {
	interface view extends BaseView{
		void changeSuccess();
	}
	interface presenter extends BasePresenter{
		void change(Activity activity, Map<String,String> map);
	}
}
