/*
 * Pairs a view and presenter where getSub takes only the Activity, and the view declares a
 * callback receiving an ArrayList of DataExportSubBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.DataExportSubBean;

import java.util.ArrayList;

public interface DataExportOtherContact {

	interface view extends BaseView {
		void getSubSuccess(ArrayList<DataExportSubBean> arr);
	}

	interface presenter extends BasePresenter {
		void getSub(Activity activity);
	}
}
