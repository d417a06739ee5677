/*
 * Help screen with two actions. One opens FeedbackActivity; the other asks for confirmation in a
 * dialog and then starts a call to a fixed number through IntentUtil. No presenter calls are made.
 */
package com.lorrobex.zctt.activity;

import android.view.View;

import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.HelpCenterContact;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.weight.GeneralDialog;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseActivity<HelpCenterContact.presenter> implements HelpCenterContact.view {

    @Override
    protected void init() {
        setTitle("帮助中心");
    }

    @OnClick({R.id.opinionView, R.id.telephoneView})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.opinionView:
                IntentUtil.jump(mActivity, FeedbackActivity.class);
                break;
            case R.id.telephoneView:
                // The call starts only in confirm, so closing the dialog any other way does
                // nothing.
                UiUtils.showGeneralDialog(mActivity, "是否拨打客服热线?", new GeneralDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        IntentUtil.jumpCall(mActivity, "tel:01000000000");
                    }
                });
                break;
        }
    }

    @Override
    public HelpCenterContact.presenter initPresenter() {
        // No presenter is created, and nothing in this class calls one.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_help_center;
    }
}
