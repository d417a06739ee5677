/*
 * Binds MyBrowseActivity's refreshView, mRecyclerView and tvNull fields to views found by id,
 * after the base binding has bound its own part. unbind nulls them before the base class clears
 * its own fields. findRequiredViewAsType throws if an id is missing or the view has another type,
 * so the layout must contain all three.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBrowseActivity target;

  @UiThread
  public MyBrowseActivity_ViewBinding(MyBrowseActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowseActivity_ViewBinding(MyBrowseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBrowseActivity target = this.target;
    // Guards against a second unbind: target is null once the first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mRecyclerView = null;
    target.tvNull = null;

    super.unbind();
  }
}
