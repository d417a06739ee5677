/*
 * Reads and edits the user's profile through three requests: uploading an avatar file (tag 1),
 * posting profile fields (tag 2) and fetching the profile (tag 3). saveInfo and userInfo use the
 * same userInfo path, one by POST and one by GET, and their tags 2 and 3 select different branches
 * in dataSuccess. All three show a loading indicator, and any error becomes a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.UserInfoBean;
import com.lorrobex.zctt.contact.PersonalInformationContact;
import com.lorrobex.zctt.utils.ConvertUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalInformationPresenter extends BasePresenterImpl<PersonalInformationContact.view> implements PersonalInformationContact.presenter {
    public PersonalInformationPresenter(PersonalInformationContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {
        switch (type) {
            case 1: {
                // The raw reply string is passed through unparsed, so the view decides how to read
                // the avatar result.
                view.saveIconSuccess(data);
                break;
            }
            case 2: {
                view.saveInfoSuccess();
                break;
            }
            case 3: {
                UserInfoBean bean = ConvertUtil.fromJson(data, UserInfoBean.class);

                view.getInfoSuccess(bean);
                break;
            }
        }
    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void saveIcon(Activity activity, File iconFile) {
        PostApi.postFileApi(activity, this, view, iconFile, "/api/user/Profile/avatarUpload", 1, true);
    }

    @Override
    public void saveInfo(Activity activity, Map<String, String> map) {
        PostApi.postApi(activity, this, view, map, "/api/user/Profile/userInfo", 2, true);
    }

    @Override
    public void userInfo(Activity activity) {
        PostApi.getApi(activity, this, view, new HashMap<String, String>(), "/api/user/Profile/userInfo", 3, true);
    }
}
