/*
 * Binds MyCollectionActivity's refreshView, mRecyclerView, tvNull and deletView fields by id, and
 * routes deletView's clicks to target.onClick through ButterKnife's DebouncingOnClickListener.
 * That listener drops repeat clicks that come in before it re-enables itself. unbind detaches the
 * click listener, nulls every bound field and then lets the base binding clear its own part.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectionActivity target;

  /**
   * Keeps the deletView instance so unbind can still detach its click listener after
   * target.deletView has been nulled.
   */
  private View view2131230830;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    View view;
    // The view is found as a plain View first, then castView checks that it is a RelativeLayout.
    // The description names both the field and the onClick method for the error thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.deletView, "field 'deletView' and method 'onClick'");
    target.deletView = Utils.castView(view, R.id.deletView, "field 'deletView'", RelativeLayout.class);
    view2131230830 = view;
    // target is final so the anonymous listener can call its onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mRecyclerView = null;
    target.tvNull = null;
    target.deletView = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click callback.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;

    super.unbind();
  }
}
