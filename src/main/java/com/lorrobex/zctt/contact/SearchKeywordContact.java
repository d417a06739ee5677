package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.SearchKeyBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * The search takes a parameter map, the screen's entry type and the loading flag.
 */
public interface SearchKeywordContact {
	interface view extends BaseView{
		void searchSuccess(ArrayList<SearchKeyBean> arr);
	}
	interface presenter extends BasePresenter{
		void searchData(Activity activity, Map<String,String> map, int type,boolean isShowLoading);
	}
}
