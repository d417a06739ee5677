/*
 * Binds ChangePasswordActivity's three password fields and hooks its save button to onClick.
 * unbind() clears the fields and the listener before the base class unbinds.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View view2131231023;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.oldPassWordView = Utils.findRequiredViewAsType(source, R.id.oldPassWordView, "field 'oldPassWordView'", EditText.class);
    target.newPassWordView = Utils.findRequiredViewAsType(source, R.id.newPassWordView, "field 'newPassWordView'", EditText.class);
    target.againPassWordView = Utils.findRequiredViewAsType(source, R.id.againPassWordView, "field 'againPassWordView'", EditText.class);
    // saveView has no field in the activity, so the view reference kept below is the only way
    // unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.saveView, "method 'onClick'");
    view2131231023 = view;
    // Repeated quick taps are collapsed by the debouncing listener, so one tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind() twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassWordView = null;
    target.newPassWordView = null;
    target.againPassWordView = null;

    view2131231023.setOnClickListener(null);
    view2131231023 = null;

    super.unbind();
  }
}
