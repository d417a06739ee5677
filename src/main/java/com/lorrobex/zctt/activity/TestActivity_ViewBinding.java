/*
 * Binds TestActivity's mTree from the layout by id. The single-argument constructor uses the
 * window decor view as the root, and unbind clears the field and throws if it is called twice.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if lv_tree is missing or is not a ListView.
    target.mTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'mTree'", ListView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTree = null;

    super.unbind();
  }
}
