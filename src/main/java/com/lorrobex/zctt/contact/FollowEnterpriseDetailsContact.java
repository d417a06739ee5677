package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

/**
 * getInfoSuccess carries no data; searchData and deletAttention have no matching view callback.
 */
public interface FollowEnterpriseDetailsContact {
	interface view extends BaseView{
		void getInfoSuccess();
		void saveSuccess();
	}
	interface presenter extends BasePresenter{
		void getEnterpriseInfo(Activity activity,int id);
		void searchData(Activity activity,String id);
		void saveAttention(Activity activity,String id);
		void deletAttention(Activity activity,int id);
	}
}
