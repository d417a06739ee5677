package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.FeedbackContact;

import java.util.Map;

public class FeedbackPresenter extends BasePresenterImpl<FeedbackContact.view> implements FeedbackContact.presenter {

    public FeedbackPresenter(FeedbackContact.view view) {
        super(view);
    }

    /**
     * success
     *
     * @param info result
     * @param type 当前接口回调的请求码
     */
    @Override
    public void dataSuccess(String info, int type) {
        // Only code 1, from saveFeedback, reports success to the view.
        if (type == 1) {
            view.saveFeedbackSuccess();
        }
    }

    /**
     * error
     *
     * @param error      error info
     * @param type       code
     */
    @Override
    public void dataError(String error, int type) {
        // All failures toast the error text.
        view.showToast(error);
    }

    /**
     * 提交反馈
     *
     * @param mActivity
     * @param map
     * @param isShowLoading
     */
    @Override
    public void saveFeedback(Activity mActivity, Map<String, String> map, boolean isShowLoading) {
        // The caller's isShowLoading is passed through to PostApi unchanged.
        PostApi.postApi(mActivity, this, view, map, "/api/home/feedback", 1, isShowLoading);
    }
}
