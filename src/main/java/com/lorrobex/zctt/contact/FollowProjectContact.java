/*
 * Pairs a view with a presenter offering getFollowProjects and getFollowEnterprise, each with the
 * loading flag. The view declares only one callback, taking an ArrayList of FollowBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.FollowBean;

import java.util.ArrayList;

public interface FollowProjectContact {
	interface view extends BaseView{
		void getFollowSuccess(ArrayList<FollowBean> arr);
	}
	interface presenter extends BasePresenter{
		void getFollowProjects(Activity activity,boolean isShowLoading);
		void getFollowEnterprise(Activity activity,boolean isShowLoading);
	}
}
