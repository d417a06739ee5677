package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.SystemMsgBean;

import java.util.ArrayList;

/**
 * Messages are requested with only the loading flag and returned as SystemMsgBean items.
 */
public interface SystemMsgContact {
	interface view extends BaseView{
		void getMsgDataSuccess(ArrayList<SystemMsgBean> arr);
	}
	interface presenter extends BasePresenter{
		void getMsgData(Activity activity,boolean isShowLoading);
	}
}
