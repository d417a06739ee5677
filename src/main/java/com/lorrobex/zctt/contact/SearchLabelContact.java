/*
 * Pairs a view and presenter for labels. getLabel takes only the Activity, while getLabelTag and
 * getLabelData add a parameter map. The view declares callbacks for an ArrayList of LabelBean and
 * one of LabelDataBean.
 */
package com.lorrobex.zctt.contact;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenter;
import com.lorrobex.zctt.base.BaseView;
import com.lorrobex.zctt.bean.LabelBean;
import com.lorrobex.zctt.bean.LabelDataBean;

import java.util.ArrayList;
import java.util.Map;

public interface SearchLabelContact {
    interface view extends BaseView {
        void getLabelSuccess(ArrayList<LabelBean> arrayList);

        void getLabelDataSuccess(ArrayList<LabelDataBean> arrayList);
    }

    interface presenter extends BasePresenter {
        void getLabel(Activity activity);

        void getLabelTag(Activity activity, Map<String, String> map);

        void getLabelData(Activity activity, Map<String, String> map);
    }
}
