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
		 * deletKey takes a request type beside its map, one per keyword field, and this callback
		 * reports that type back.
		 */
		void deletKeySuccess(int type);
	}
	interface presenter extends BasePresenter{
		void getKey(Activity activity);
		void setKey(Activity activity, Map<String,String> map);
		void deletKey(Activity activity, Map<String,String> map, int type);
	}
}
