package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.FileSaveBean;

import java.util.Map;

/**
 * A single request with a loading flag; saved files come back through saveFileSuccess as a
 * FileSaveBean.
 */
public interface MyQuestionsContact {
	interface view extends BaseView{
		void saveQuestionsSuccess();
		void saveFileSuccess(FileSaveBean bean);
	}
	interface presenter extends BasePresenter{
		void saveQuestions(Activity activity, Map<String,String> map,boolean isShowLoading);
	}
}
