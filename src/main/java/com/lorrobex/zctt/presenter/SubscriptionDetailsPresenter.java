/*
 * Ties the subscription details view to the shared presenter base. getSubscriptionDetails takes
 * the activity and an id, and dataError passes any error message to the view as a toast.
 */
package com.lorrobex.zctt.presenter;

import android.app.Activity;

import com.lorrobex.zctt.base.BasePresenterImpl;
import com.lorrobex.zctt.contact.SubscriptionDetailsContact;

public class SubscriptionDetailsPresenter extends BasePresenterImpl<SubscriptionDetailsContact.view> implements SubscriptionDetailsContact.presenter {
    public SubscriptionDetailsPresenter(SubscriptionDetailsContact.view view) {
        super(view);
    }

    @Override
    public void dataSuccess(String data, int type) {

    }

    @Override
    public void dataError(String error, int type) {
        view.showToast(error);
    }

    @Override
    public void getSubscriptionDetails(Activity activity, int id) {

    }


}
