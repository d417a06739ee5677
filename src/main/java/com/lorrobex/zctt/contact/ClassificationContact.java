/*
 * Pairs a view and presenter around portal categories. The view receives the full list as an
 * ArrayList of PortalCategoriesBean, the selected set as a UserInfoBean, and confirmations without
 * data for adding and removing a tab.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.PortalCategoriesBean;
import com.lorrobex.zctt.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Map;

public interface ClassificationContact {
	interface view extends BaseView{
		void getAllSuccess(ArrayList<PortalCategoriesBean> arrayList);
		void getSelectdSuccess(UserInfoBean bean);
		void addTablSuccess();
		void removeTablSuccess();
	}
	interface presenter extends BasePresenter{
		/**
		 * Takes no parameter map, only the Activity and the loading flag.
		 */
		void getAll(Activity activity,boolean isShowLoading);
		/**
		 * Takes both a parameter map and the loading flag, unlike addTabl and removeTabl.
		 */
		void getSelected(Activity activity, Map<String,String> map,boolean isShowLoading);
		void addTabl(Activity activity, Map<String,String> map);
		void removeTabl(Activity activity, Map<String,String> map);
	}
}
