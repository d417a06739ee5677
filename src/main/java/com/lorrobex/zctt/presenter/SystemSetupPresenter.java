/*
 * Runs three account actions (log out, update the profile and clear the cache), each as one
 * PostApi request tagged with its own type. dataSuccess then routes the reply to the matching view
 * callback by that type, and every failure is shown as a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.InitBean;
import com.lorrobex.zctt.contact.SystemSetupContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

public class SystemSetupPresenter extends BasePresenterImpl<SystemSetupContact.view> implements SystemSetupContact.presenter {
    private final String CLEARCACHE = "/api/home/ClearCache";//清空缓存
    private final String LOGOUT = "/api/user/public/logout";//退出
    private final String UPDATA = "/api/user/update";//修改个人信息


    public SystemSetupPresenter(SystemSetupContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        // Types match the calls below: 1 is logOut, 2 is updata and 3 is clearCache; only the
        // profile update has a reply body that gets parsed.
        switch (type) {
            case 1:
                view.logOutSuccess();
                break;
            case 2:
                // ConvertUtil.fromJson returns null instead of throwing on malformed JSON, so
                // updataSuccess may receive null.
                InitBean bean = ConvertUtil.fromJson(data, InitBean.class);
                view.updataSuccess(bean);
                break;
            case 3:
                view.clearCacheSuccess();
                break;
        }
    }

    @Override
    public void dataError(String msg, int type) {
        view.showToast(msg);
    }

    @Override
    public void clearCache(Activity activity) {
        HashMap map = new HashMap();
        PostApi.postApi(activity, this, view, map, CLEARCACHE, 3, true);
    }

    @Override
    public void logOut(Activity activity) {
        HashMap map = new HashMap();
        // Logout is sent as GET, while the other two actions are sent as POST.
        PostApi.getApi(activity, this, view, map, LOGOUT, 1, true);
    }

    @Override
    public void updata(Activity activity, Map<String, String> map) {
        // The last argument is false here, the flag that TabPresenter passes as isShowLoading.
        PostApi.postApi(activity, this, view, map, UPDATA, 2, false);
    }

}
