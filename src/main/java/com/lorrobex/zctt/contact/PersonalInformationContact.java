package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.UserInfoBean;

import java.io.File;
import java.util.Map;

/**
 * The icon is sent as a File and the view gets a String url back; userInfo here takes no loading
 * flag.
 */
public interface PersonalInformationContact {
	interface view extends BaseView{
		void saveIconSuccess(String url);
		void getInfoSuccess(UserInfoBean bean);
		void saveInfoSuccess();
	}
	interface presenter extends BasePresenter{
		void saveIcon(Activity activity, File file);
		void userInfo(Activity activity);
		void saveInfo(Activity activity, Map<String,String> map);
	}
}
