/*
 * Finds ClassificationActivity's two FlowLayouts in its layout and assigns them to its fields,
 * then clears them again in unbind(). No click listeners are attached here, because the activity
 * adds its own listener to each label.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.design.internal.FlowLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class ClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassificationActivity target;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a FlowLayout.
    target.selectedFlowLayout = Utils.findRequiredViewAsType(source, R.id.selectedFlowLayout, "field 'selectedFlowLayout'", FlowLayout.class);
    target.allFlowLayout = Utils.findRequiredViewAsType(source, R.id.allFlowLayout, "field 'allFlowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationActivity target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedFlowLayout = null;
    target.allFlowLayout = null;

    super.unbind();
  }
}
