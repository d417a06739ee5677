/*
 * Account settings screen that sends the user either to the password page or to the mobile page.
 * The mobile row's label and the number passed on both come from the saved MOBILE preference. That
 * preference is re-read on every resume, so both match what was last stored.
 */
package com.lorrobex.zctt.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.UserContact;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.SharedPreUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.ItemTitleView;

/**
 * 账号设置: change the password, or change / bind the mobile number.
 */
public class AccountSettingsActivity extends BaseActivity<UserContact.presenter> implements UserContact.view {

    @BindView(R.id.mobileView)
    protected ItemTitleView mobileView;

    /**
     * Empty until the first onResume reads the preference.
     */
    private String mobile = "";

    @Override
    public UserContact.presenter initPresenter() {
        // No presenter: the screen only reads preferences and opens other pages.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void init() {
        setTitle("账号设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read, since ChangeMobileActivity saves the new number.
        mobile = SharedPreUtil.getValue(mActivity, "MOBILE");
        // An empty number labels the row 绑定手机; a stored one labels it 修改手机.
        mobileView.setTvContent(Utils.isEmpty(mobile) ? "绑定手机" : "修改手机");
    }

    @OnClick({R.id.passwordView, R.id.mobileView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.passwordView:
                IntentUtil.jump(mActivity, ChangePasswordActivity.class);
                break;
            case R.id.mobileView:
                // An empty number opens the bind flow, any other the change flow.
                IntentUtil.jump(mActivity, ChangeMobileActivity.class, mobile);
                break;
        }
    }
}
