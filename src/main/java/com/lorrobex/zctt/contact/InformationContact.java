/*
 * Pairs a view and presenter where getMenu takes the Activity and the loading flag. The view
 * receives a List, not an ArrayList, of PortalCategoriesBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.PortalCategoriesBean;

import java.util.List;

public interface InformationContact {
	interface view extends BaseView{
		void getMenuSuccess(List<PortalCategoriesBean> arr);
	}
	interface presenter extends BasePresenter{
		void getMenu(Activity activity,boolean isShowLoading);
	}
}
