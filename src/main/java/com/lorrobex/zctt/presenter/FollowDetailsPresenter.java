/*
 * Handles one followed project: loading its settings, adding it by title, updating it and deleting
 * it, all as getApi requests tagged with codes 1 to 4. dataSuccess routes each code to its view
 * callback, and every failure is toasted.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.FollowDetailsBean;
import com.lorrobex.zctt.contact.FollowDetailsContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

public class FollowDetailsPresenter extends BasePresenterImpl<FollowDetailsContact.view> implements FollowDetailsContact.presenter {

    public FollowDetailsPresenter(FollowDetailsContact.view view) {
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
        // Only code 1 is parsed, and a null bean skips the callback. Code 2 hands the raw reply
        // string to the view unparsed.
        switch (type) {
            case 1: // info
                FollowDetailsBean bean = ConvertUtil.fromJson(info, FollowDetailsBean.class);
                if (bean != null)
                    view.getProjectDetailsSuccess(bean);
                break;
            case 2: // 添加项目
                view.addProjectSuccess(info);
                break;
            case 3: // 更新
                view.updateSuccess();
                break;
            case 4: // 删除
                view.deletSuccess();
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
     * 项目详情
     * id   项目id
     */
    @Override
    public void getProjectDetails(Activity mActivity, int id) {
        Map<String, String> map = new HashMap<>();
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Follow/attentionSetting?id=" + id, 1, true);
    }

    /**
     * 添加项目
     * title    项目名
     */
    @Override
    public void addProject(Activity mActivity, String title) {
        Map<String, String> map = new HashMap<>();
        // The title is placed as given under the query key titile, so the title abc gives
        // FollowAdd?titile=abc.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Follow/FollowAdd?titile=" + title, 2, true);
    }

    /**
     * 更新数据
     *
     * @param map id  项目id
     */
    @Override
    public void updateFollow(Activity mActivity, Map<String, String> map) {
        // The caller's map carries the project id and the fields to update, and the route itself
        // has no query string.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Follow/FollowUpdate", 3, true);
    }

    /**
     * 删除项目
     *
     * @param mActivity
     * @param id
     */
    @Override
    public void deletFollow(Activity mActivity, int id) {
        Map<String, String> map = new HashMap<>();
        // The id goes in the query string, and success ends in deletSuccess with no reply data.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/Follow/FollowDelete?id=" + id, 4, true);

    }
}
