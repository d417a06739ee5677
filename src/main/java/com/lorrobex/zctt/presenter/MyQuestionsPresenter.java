/*
 * Submits a question for the user. saveQuestions posts the caller's map tagged 1, and a reply for
 * that number triggers saveQuestionsSuccess without reading the body. Number 2 is parsed as a
 * FileSaveBean for saveFileSuccess. Errors become a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.FileSaveBean;
import com.lorrobex.zctt.contact.MyQuestionsContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.Map;

public class MyQuestionsPresenter extends BasePresenterImpl<MyQuestionsContact.view> implements MyQuestionsContact.presenter {
    public MyQuestionsPresenter(MyQuestionsContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                view.saveQuestionsSuccess();
                break;
            }
            case 2: {
                FileSaveBean bean = ConvertUtil.fromJson(data, FileSaveBean.class);

                view.saveFileSuccess(bean);
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void saveQuestions(Activity activity, Map<String, String> map, boolean isShowLoading) {
        // Uses the same path as the question list request in MyProblemFragmentPresenter, but as a
        // POST.
        PostApi.postApi(activity, this, view, map, "/api/home/question", 1, isShowLoading);
    }

}
