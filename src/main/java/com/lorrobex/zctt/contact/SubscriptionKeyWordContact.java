package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

import java.util.Map;

public interface SubscriptionKeyWordContact {
	interface view extends BaseView{
		void getKeySuccess(String key);
		void setKeySuccess();
		/**
		 * deletKey takes an int id beside its map, and this callback also reports an int id.
		 */
		void deletKeySuccess(int id);
	}
	interface presenter extends BasePresenter{
		void getKey(Activity activity);
		void setKey(Activity activity, Map<String,String> map);
		void deletKey(Activity activity, Map<String,String> map, int id);
	}
}
