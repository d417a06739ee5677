/*
 * Wires ChangeMobileActivity's annotated fields to views in its layout and routes clicks on
 * codeView and saveView to its onClick. The constructor fills the fields after the base class
 * constructor runs. unbind() undoes this work: it clears the fields, detaches the two listeners
 * and then lets the base class clean up.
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

public class ChangeMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeMobileActivity target;

  private View view2131230803;

  private View view2131231023;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws here with the quoted field name in the
    // message.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", TextView.class);
    target.binding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'binding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.codeView, "field 'codeView' and method 'onClick'");
    target.codeView = Utils.castView(view, R.id.codeView, "field 'codeView'", TextView.class);
    // Keeps the codeView reference so unbind() can detach its listener even after the activity's
    // field is cleared.
    view2131230803 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveView, "field 'saveView' and method 'onClick'");
    target.saveView = Utils.castView(view, R.id.saveView, "field 'saveView'", TextView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.verification = null;
    target.binding = null;
    target.codeView = null;
    target.saveView = null;
    target.etMobile = null;
    target.etCode = null;

    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;

    super.unbind();
  }
}
