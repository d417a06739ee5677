package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.FollowBean;
import com.lorrobex.zctt.contact.FollowProjectContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FollowProjectPresenter extends BasePresenterImpl<FollowProjectContact.view> implements FollowProjectContact.presenter {

    public FollowProjectPresenter(FollowProjectContact.view view) {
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
        // Projects (1) and enterprises (2) both parse as FollowBean lists and reach the same
        // getFollowSuccess, so the view cannot tell which arrived.
        switch (type) {
            case 1:
            case 2:
                ArrayList<FollowBean> list = ConvertUtil.jsonToArrayList(info, FollowBean.class);
                view.getFollowSuccess(list);
                break;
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
        // Failures only toast; no list is delivered.
        view.showToast(error);
    }

    /**
     * 关注项目
     *
     * @param mActivity
     * @param isShowLoading
     */
    @Override
    public void getFollowProjects(Activity mActivity, boolean isShowLoading) {
        Map<String, String> map = new HashMap<>();
        // The caller's isShowLoading is passed through; code 1 marks the project list.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Follow/getFollowProjects", 1, isShowLoading);
    }

    /**
     * 关注企业
     *
     * @param mActivity
     * @param isShowLoading
     */
    @Override
    public void getFollowEnterprise(Activity mActivity, boolean isShowLoading) {
        Map<String, String> map = new HashMap<>();
        // The caller's isShowLoading is passed through; code 2 marks the enterprise list.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/attention/getAttentionEnterprise", 2, isShowLoading);
    }
}
