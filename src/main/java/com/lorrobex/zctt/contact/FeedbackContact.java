package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;

import java.util.Map;

/**
 * Saving feedback takes parameters plus the loading flag; only success is reported back.
 */
public interface FeedbackContact {
	interface view extends BaseView{
		void saveFeedbackSuccess();
	}
	interface presenter extends BasePresenter{
		void saveFeedback(Activity activity, Map<String,String> map,boolean isShowLoading);
	}
}
