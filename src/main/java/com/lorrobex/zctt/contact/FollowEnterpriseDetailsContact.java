package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

/**
 * getInfoSuccess carries no data; searchData has no matching view callback, and deletAttention
 * reports through saveSuccess, as saveAttention does.
 */
public interface FollowEnterpriseDetailsContact {
	interface view extends BaseView{
		void getInfoSuccess();
		void saveSuccess();
	}
	interface presenter extends BasePresenter{
		void getEnterpriseInfo(Activity activity,int id);
		void searchData(Activity activity,String name);
		void saveAttention(Activity activity,String name);
		void deletAttention(Activity activity,int id);
	}
}
