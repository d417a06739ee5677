/*
 * Pairs a view and presenter for follow details. Fetching and deleting take an int id, updating
 * takes a parameter map and adding a project takes a title string. The view gets a
 * FollowDetailsBean for details and callbacks without data for update and delete.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.FollowDetailsBean;

import java.util.Map;

public interface FollowDetailsContact {
	interface view extends BaseView{
		void getProjectDetailsSuccess(FollowDetailsBean bean);
		void updateSuccess();
		void deletSuccess();
		/**
		 * Receives the new project's id as the reply's text, while addProject sends its title.
		 */
		void addProjectSuccess(String id);
	}
	interface presenter extends BasePresenter{
		void getProjectDetails(Activity activity, int id);
		void updateFollow(Activity activity,  Map<String,String> map);
		void deletFollow(Activity activity,int id);
		void addProject(Activity activity,String title);
	}
}
