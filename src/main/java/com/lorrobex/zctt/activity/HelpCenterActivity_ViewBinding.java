/*
 * Routes clicks on HelpCenterActivity's two action views to its onClick and removes those
 * listeners on unbind. It sets no fields on the activity, because the activity declares no bound
 * views; it keeps only its own references to the two clicked views.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HelpCenterActivity target;

    private View opinionView;
    private View telephoneView;

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the text names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.opinionView, "method 'onClick'");
        opinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.telephoneView, "method 'onClick'");
        telephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // With no activity fields to clear, this checks and nulls the target field directly,
        // without a local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners are removed so the views stop calling into the activity.
        opinionView.setOnClickListener(null);
        opinionView = null;
        telephoneView.setOnClickListener(null);
        telephoneView = null;

        super.unbind();
    }
}
