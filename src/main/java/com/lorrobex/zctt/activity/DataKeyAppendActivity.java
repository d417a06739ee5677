/*
 * Shows the activity_export_add layout and nothing else: initPresenter returns null and init does
 * no setup.
 */
package com.lorrobex.zctt.activity;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.DataKeyAppendContact;

public class DataKeyAppendActivity extends BaseActivity<DataKeyAppendContact.presenter> implements DataKeyAppendContact.view {
    @Override
    public DataKeyAppendContact.presenter initPresenter() {
        return null;
    }

    /**
     * Empty, so the screen shows only what the layout defines.
     */
    @Override
    protected void init() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_export_add;
    }
}
