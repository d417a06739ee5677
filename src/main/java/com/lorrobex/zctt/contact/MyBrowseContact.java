/*
 * Pairs a view and presenter with getHistoryData and getShareData, both taking a parameter map and
 * the loading flag. The view declares only getHistorySuccess, taking an ArrayList of
 * MyHistoryBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.MyHistoryBean;

import java.util.ArrayList;
import java.util.Map;

public interface MyBrowseContact {
	interface view extends BaseView{
		void getHistorySuccess(ArrayList<MyHistoryBean> arr);
	}
	interface presenter extends BasePresenter{
		void getHistoryData(Activity activity, Map<String,String> map, boolean isShowLoading);
        void getShareData(Activity activity, Map<String,String> map, boolean isShowLoading);
	}
}
