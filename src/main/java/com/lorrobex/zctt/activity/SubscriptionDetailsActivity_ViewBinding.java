/*
 * Binds the details screen's views. The one-argument constructor uses the activity's window decor
 * view as the root. The two-argument constructor finds the required ProgressWebView with id
 * webView and stores it in target.webView. unbind clears that field and the target reference, and
 * throws if it is called a second time.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.ProgressWebView;

public class SubscriptionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding{
    private SubscriptionDetailsActivity target;

    @UiThread
    public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target, View view) {
        super(target, view);
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        SubscriptionDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        super.unbind();
    }
}
