/*
 * Binds FeedbackActivity's three input fields and code image by id, and routes clicks on saveView
 * to the activity's onClick. unbind nulls those fields, detaches the listener and then lets the
 * base binding release its views.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Held only so unbind can remove the listener, because the activity keeps no field for saveView.
   */
  private View saveViewClickView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etfeedback = Utils.findRequiredViewAsType(source, R.id.etfeedback, "field 'etfeedback'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saveView, "method 'onClick'");
    saveViewClickView = view;
    // The listener is debounced, so taps that follow too quickly on an earlier one do not submit
    // the feedback again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.etfeedback = null;
    target.ivCode = null;

    saveViewClickView.setOnClickListener(null);
    saveViewClickView = null;

    super.unbind();
  }
}
