/*
 * Wires SubscriptionCenterFragment's views when it is bound and clears them on unbind. The
 * constructor requires refreshView, mRecyclerView, tvNull and timeView in the source view. Clicks
 * on timeView and keyView go through debouncing listeners to the fragment's single onClick, which
 * tells them apart by view id. keyView gets only a listener and no field, so the fragment holds no
 * reference to it.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscriptionCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubscriptionCenterFragment target;

  /**
   * Each of these two views is kept only so unbind can remove the click listener it was given.
   */
  private View timeClickView;

  private View keyClickView;

  @UiThread
  public SubscriptionCenterFragment_ViewBinding(final SubscriptionCenterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeView, "field 'timeView' and method 'onClick'");
    target.timeView = Utils.castView(view, R.id.timeView, "field 'timeView'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyView, "method 'onClick'");
    keyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionCenterFragment target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mRecyclerView = null;
    target.tvNull = null;
    target.timeView = null;

    // Listeners are removed after the fragment's fields are nulled, and super.unbind runs last so
    // the base class clears its own bindings only after this subclass is done.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    keyClickView.setOnClickListener(null);
    keyClickView = null;

    super.unbind();
  }
}
