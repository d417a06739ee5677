/*
 * Connects AccountSettingsActivity to its layout. The password row only gets a click handler,
 * while the mobile row is both stored in the mobileView field and given one. Both handlers call
 * the activity's onClick with the tapped view, which tells them apart by id. unbind clears the
 * field and both listeners.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.ItemTitleView;

public class AccountSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountSettingsActivity target;

    private View passwordClickView;
    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    private View mobileClickView;

    @UiThread
    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.passwordView, "method 'onClick'");
        passwordClickView = view;
        // Taps that arrive before a previous tap has been handled are dropped, so a burst of taps
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobileView, "field 'mobileView' and method 'onClick'");
        // Throws if the view is not an ItemTitleView, so the layout and the field type must agree.
        target.mobileView = Utils.castView(view, R.id.mobileView, "field 'mobileView'", ItemTitleView.class);
        mobileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileView = null;

        passwordClickView.setOnClickListener(null);
        passwordClickView = null;
        mobileClickView.setOnClickListener(null);
        mobileClickView = null;

        super.unbind();
    }
}
