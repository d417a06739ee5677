/*
 * Connects RegisterActivity's annotated fields and click handler to its layout views. The
 * constructor finds the three input fields by id, plus the three clickable views checked, saveView
 * and codeView. It stores each clickable view in the activity and in a field here, and routes its
 * taps through a debouncing listener to the activity's onClick. unbind must run at most once: it
 * nulls the activity's fields, removes the three listeners and then lets the base class unbind.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Each of these three fields holds one clickable view so unbind can detach its listener.
   */
  private View view2131230797;

  private View view2131230803;

  private View view2131231023;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the activity's layout views must already be in its
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checked, "field 'checked' and method 'onClick'");
    // The lookup message names both the field and the handler; the same view is then cast to
    // LinearLayout for the field.
    target.checked = Utils.castView(view, R.id.checked, "field 'checked'", LinearLayout.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the submit view; its taps reach onClick, which picks save or change by
    // type.
    view = Utils.findRequiredView(source, R.id.saveView, "field 'saveView' and method 'onClick'");
    target.saveView = Utils.castView(view, R.id.saveView, "field 'saveView'", TextView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeView, "field 'codeView' and method 'onClick'");
    target.codeView = Utils.castView(view, R.id.codeView, "field 'codeView'", TextView.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.checked = null;
    target.saveView = null;
    target.codeView = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;

    super.unbind();
  }
}
