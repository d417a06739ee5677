package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.MyCollectionBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Listing takes the loading flag; cancelling does not, and it reports through cancleSuccess with no
 * data.
 */
public interface MyCollectionContact {
	interface view extends BaseView{
		void getListDatasSuccess(ArrayList<MyCollectionBean> arr);
		void cancleSuccess();
	}
	interface presenter extends BasePresenter{
		void getCollectionListData(Activity activity, Map<String,String> map,boolean isShowLoading);
		void cancelCollectionData(Activity activity, Map<String,String> map);
	}
}
