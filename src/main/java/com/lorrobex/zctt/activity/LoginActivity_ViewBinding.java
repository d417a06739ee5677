/*
 * Binds LoginActivity's two input fields and wires five clickable views (login, register, forget
 * and the two third-party login buttons) to the activity's single onClick, which tells them apart
 * by id. Each clicked view is held in its own field here, so unbind can detach its listener after
 * the activity's fields are cleared. unbind works once and then throws.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    private View loginView;
    private View registerView;
    private View forgetView;
    private View QQLogin;
    private View weixinLogin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, so the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout lacks the id or the view is not an EditText, instead
        // of failing later on first use.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.loginView, "method 'onClick'");
        loginView = view;
        // Repeat taps that arrive before the main thread re-enables clicks are dropped, so a fast
        // double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every view reaches the same onClick, whose switch picks the action from the view id.
        view = Utils.findRequiredView(source, R.id.registerView, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetView, "method 'onClick'");
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.QQLogin, "method 'onClick'");
        QQLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixinLogin, "method 'onClick'");
        weixinLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here instead of reaching the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        QQLogin.setOnClickListener(null);
        QQLogin = null;
        weixinLogin.setOnClickListener(null);
        weixinLogin = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
