/*
 * Ties the main view to the shared presenter base; its two callbacks take no action for any reply
 * or error.
 */
package com.lorrobex.zctt.presenter;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.contact.MainContact;

public class MainPresenter extends BasePresenterImpl<MainContact.view> implements MainContact.presenter {
    public MainPresenter(MainContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {

    }

    @Override
    public void dataError(String error, int type) {

    }
}
