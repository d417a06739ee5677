/*
 * Sends four article requests through PostApi, each tagged with a request code that comes back as
 * type in dataSuccess or dataError, which then route the result to the view. Codes 1 and 2 add and
 * cancel a favorite, 3 loads the article and 4 records a share. The share request passes false for
 * isShowLoading, and its outcome never reaches the view, on success or failure.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.ArticleDetailsBean;
import com.lorrobex.zctt.contact.ArticleDetailsContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailsPresenter extends BasePresenterImpl<ArticleDetailsContact.view> implements ArticleDetailsContact.presenter {

    public ArticleDetailsPresenter(ArticleDetailsContact.view view) {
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
        // Only code 3 has its body parsed. Codes 1 and 2 just confirm the favorite change, and
        // code 4 falls to default, so a recorded share updates nothing.
        switch (type) {
            case 1:// 添加收藏
                view.addCollectionSuccess();
                break;
            case 2:// 取消收藏
                view.cancelCollectionSuccess();
                break;
            case 3:
                ArticleDetailsBean bean = ConvertUtil.fromJson(info, ArticleDetailsBean.class);
                view.getDetailsSuccess(bean);
                break;
            default:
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
        // A failed add-favorite (code 1) goes to NoCollection instead of a toast, and a failed
        // share record (code 4) is dropped. Every other failure shows the server message.
        if (type == 1) {
            view.NoCollection();
        } else if (type == 4) {

        } else {
            view.showToast(error);
        }
    }

    /**
     * 添加收藏
     */
    @Override
    public void Addcollection(Activity mActivity, Map<String, String> map) {
        PostApi.postApi(mActivity, this, view, map, "/api/portal/articles/favorites", 1, true);
    }

    /**
     * 取消收藏
     */
    @Override
    public void cancelCollection(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/portal/articles/cancelFavorite", 2, true);
    }

    /**
     * 查看详情
     * id   文章id
     */
    @Override
    public void getDetails(Activity mActivity, String id) {
        Map<String, String> map = new HashMap<>();
        // The article id is appended as a path segment, so id 42 gives /api/portal/articles/42.
        // The map stays empty.
        PostApi.getApi(mActivity, this, view, map, "/api/portal/articles/" + id, 3, true);
    }

    /**
     * 分享记录
     *
     * @param activity
     * @param map
     */
    @Override
    public void addShare(Activity activity, Map<String, String> map) {
        // Passing false for isShowLoading keeps this share record from showing a loading
        // indicator.
        PostApi.postApi(activity, this, view, map, "/api/home/share", 4, false);
    }
}
