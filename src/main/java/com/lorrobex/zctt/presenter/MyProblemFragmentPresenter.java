/*
 * Fetches the user's questions for a fragment. The caller picks the request number, and
 * dataSuccess handles numbers 1 to 3 identically: it parses a MyQuestionsBean and passes its inner
 * list to getQuestionSuccess. On error the view gets both a toast with the message and a
 * getQuestionError call.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.MyQuestionsBean;
import com.lorrobex.zctt.contact.MyProblemFragmentContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.List;
import java.util.Map;

public class MyProblemFragmentPresenter extends BasePresenterImpl<MyProblemFragmentContact.view> implements MyProblemFragmentContact.presenter {
    public MyProblemFragmentPresenter(MyProblemFragmentContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        // Numbers outside 1 to 3 fall through, so a caller passing another type gets no success
        // callback.
        switch (type) {
            case 1:
            case 2:
            case 3: {
                MyQuestionsBean bean = ConvertUtil.fromJson(data, MyQuestionsBean.class);
                List<MyQuestionsBean.ListBean> list = bean.getList();

                view.getQuestionSuccess(list);
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
        view.getQuestionError();

    }

    @Override
    public void getQuestionData(Activity activity, Map<String, String> map, int type, boolean isShowLoading) {
        PostApi.getApi(activity, this, view, map, "/api/home/question", type, isShowLoading);
    }
}
