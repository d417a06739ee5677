package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.UserInfoBean;

/**
 * Contract pairing a view that receives user info with its presenter; the caller says whether
 * the loading dialog shows.
 */
public interface AboutWeContact {
	interface view extends BaseView{
		void getInfoSuccess(UserInfoBean bean);
		void noLogin();
	}
	interface presenter extends BasePresenter{
		void userInfo(Activity activity,boolean isShowLoading);
	}
}
