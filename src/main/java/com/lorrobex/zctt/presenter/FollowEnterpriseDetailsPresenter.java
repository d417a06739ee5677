package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.contact.FollowEnterpriseDetailsContact;

import java.util.HashMap;
import java.util.Map;

public class FollowEnterpriseDetailsPresenter extends BasePresenterImpl<FollowEnterpriseDetailsContact.view> implements FollowEnterpriseDetailsContact.presenter {

    public FollowEnterpriseDetailsPresenter(FollowEnterpriseDetailsContact.view view) {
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
        // Codes 1 and 2 share saveSuccess, so the view cannot tell update from delete; code 4
        // calls getInfoSuccess without the reply text.
        switch (type) {
            case 1: // 更新关注
            case 2: // 删除关注
                view.saveSuccess();
                break;
            case 4: // 信息
                view.getInfoSuccess();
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
     * 更新关注
     *
     * @param mActivity
     * @param name      enterprise name
     */
    @Override
    public void saveAttention(Activity mActivity, String name) {
        Map<String, String> map = new HashMap<>();
        // The name is sent under the query key titile; code 1 ends in saveSuccess.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/attention/saveAttention?titile=" + name, 1, true);
    }

    /**
     * 删除关注
     *
     * @param mActivity
     * @param id
     */
    @Override
    public void deletAttention(Activity mActivity, int id) {
        Map<String, String> map = new HashMap<>();
        // Code 2 shares saveSuccess with saveAttention.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/attention/delAttention?id=" + id, 2, true);
    }

    /**
     * 搜索
     *
     * @param activity
     * @param name
     */
    @Override
    public void searchData(Activity activity, String name) {
        Map<String, String> map = new HashMap<>();
        // The name goes into the entName query parameter; this call passes false unlike the others
        // here.
        PostApi.getApi(activity, this, view, map, "/api/portal/attention/getEnterpriseList?entName=" + name, 3, false);
    }

    /**
     * 详情
     *
     * @param activity
     * @param id
     */
    @Override
    public void getEnterpriseInfo(Activity activity, int id) {
        Map<String, String> map = new HashMap<>();
        // Code 4 lands in getInfoSuccess, which receives no data from the reply.
        PostApi.getApi(activity, this, view, map, "/api/portal/attention/enterpriseInfo?id=" + id, 4, true);
    }
}
