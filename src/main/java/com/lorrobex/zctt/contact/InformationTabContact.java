package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.TabBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Tab data is requested with a parameter map and the loading flag.
 */
public interface InformationTabContact {
	interface view extends BaseView{
		void getDataSuccess(ArrayList<TabBean> arr);
	}
	interface presenter extends BasePresenter{
		void getData(Activity activity,Map<String,String> map,boolean isShowLoading);
	}
}
