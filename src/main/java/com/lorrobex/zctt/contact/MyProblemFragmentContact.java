package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.MyQuestionsBean;

import java.util.List;
import java.util.Map;

/**
 * Besides the parameter map, the request carries the list type, which is also its request type;
 * failures report through getQuestionError.
 */
public interface MyProblemFragmentContact {
	interface view extends BaseView{
		void getQuestionSuccess(List<MyQuestionsBean.ListBean> list);
		void getQuestionError();
	}
	interface presenter extends BasePresenter{
		void getQuestionData(Activity activity, Map<String,String> map,int type,boolean isShowLoading);
	}
}
