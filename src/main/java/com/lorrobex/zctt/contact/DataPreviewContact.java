/*
 * Pairs a view and presenter for preview data. The presenter requests a list by int id with the
 * Activity, and the view receives an ArrayList of PreviewDataBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.PreviewDataBean;

import java.util.ArrayList;

public interface DataPreviewContact {

	interface view extends BaseView {
		void getDataSuccess(ArrayList<PreviewDataBean> arr);
	}

	interface presenter extends BasePresenter {
		void getDataList(Activity activity, int id);
	}
}
