/*
 * Declares a view and presenter pair for article details. The presenter takes the Activity plus an
 * article id string or a parameter map. The view receives a details bean or one of several
 * collection callbacks that carry no data.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.ArticleDetailsBean;

import java.util.Map;

public interface ArticleDetailsContact {
	interface view extends BaseView{
		void getDetailsSuccess(ArticleDetailsBean bean);
		void addCollectionSuccess();
		void cancelCollectionSuccess();
		void NoCollection();
	}
	interface presenter extends BasePresenter{
		void getDetails(Activity activity,String id);
		void addShare(Activity activity, Map<String,String> map);
		void Addcollection(Activity activity,Map<String,String> map);
		void cancelCollection(Activity activity,Map<String,String> map);
	}
}
