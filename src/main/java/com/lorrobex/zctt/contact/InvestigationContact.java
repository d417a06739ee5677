/*
 * Pairs a view and presenter with three requests, each taking the loading flag: banner data,
 * popular data with a parameter map, and plain data. The view declares one list callback for each.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.BannerBean;
import com.lorrobex.zctt.bean.InvestigationBean;

import java.util.ArrayList;
import java.util.Map;

public interface InvestigationContact {
	interface view extends BaseView{
		void getBannerDataSuccess(ArrayList<BannerBean> arr);
		/**
		 * Popular and plain data both arrive as an ArrayList of InvestigationBean, but through
		 * separate callbacks.
		 */
		void getPopularDataSuccess(ArrayList<InvestigationBean> arr);
		void getDataSuccess(ArrayList<InvestigationBean> arr);
	}
	interface presenter extends BasePresenter{
		void getBannerData(Activity activity,boolean isShowLoading);
		void getPopularData(Activity activity, Map<String,String> map,boolean isShowLoading);
		void getData(Activity activity,boolean isShowLoading);
	}
}
