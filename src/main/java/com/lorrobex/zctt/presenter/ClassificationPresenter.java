/*
 * Loads all categories and the user's selected ones, and adds or removes a selection. Each request
 * is tagged with a code from 1 to 4, which dataSuccess uses to pick the parser and the view
 * callback. All categories come back as a JSON array parsed into PortalCategoriesBean items, while
 * the selected set arrives inside the user profile. Every failure is toasted.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.PortalCategoriesBean;
import com.lorrobex.zctt.bean.UserInfoBean;
import com.lorrobex.zctt.contact.ClassificationContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 指标分类
 */

public class ClassificationPresenter extends BasePresenterImpl<ClassificationContact.view> implements ClassificationContact.presenter {

    public ClassificationPresenter(ClassificationContact.view view) {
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
        // Codes 1 and 2 parse the body, as an array and as a single object, while 3 and 4 only
        // confirm.
        switch (type) {
            case 1:// 所有选项
                ArrayList<PortalCategoriesBean> list = ConvertUtil.jsonToArrayList(info, PortalCategoriesBean.class);
                view.getAllSuccess(list);
                break;
            case 2: // 已关注
                UserInfoBean bean = ConvertUtil.fromJson(info, UserInfoBean.class);
                view.getSelectdSuccess(bean);
                break;
            case 3: // 关注
                view.addTablSuccess();
                break;
            case 4: // 取消关注
                view.removeTablSuccess();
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
        view.showToast(error);
    }

    /**
     * 所有指标
     *
     * @param mActivity
     * @param isShowLoading
     */
    @Override
    public void getAll(Activity mActivity, boolean isShowLoading) {
        Map<String, String> map = new HashMap<>();
        PostApi.getApi(mActivity, this, view, map, "/api/portal/categories", 1, isShowLoading);
    }


    /**
     * 已选指标
     *
     * @param mActivity
     * @param map
     * @param isShowLoading
     */
    @Override
    public void getSelected(Activity mActivity, Map<String, String> map, boolean isShowLoading) {
        // Selected categories come from the user profile endpoint, so case 2 parses the reply as
        // UserInfoBean.
        PostApi.getApi(mActivity, this, view, map, "/api/user/Profile/userInfo", 2, isShowLoading);
    }

    /**
     * 添加选项
     *
     * @param mActivity
     * @param map
     */
    @Override
    public void addTabl(Activity mActivity, Map<String, String> map) {
        PostApi.postApi(mActivity, this, view, map, "/api/user/favorites", 3, true);
    }

    /**
     * 删除选项
     *
     * @param mActivity
     * @param map
     */
    @Override
    public void removeTabl(Activity mActivity, Map<String, String> map) {
        // Removal posts the caller's map to the unset route under code 4, which ends in
        // removeTablSuccess.
        PostApi.postApi(mActivity, this, view, map, "/api/user/favorites/unset", 4, true);
    }
}
