/*
 * Binds InvestigationFragment's search view, recycler view and refresh layout from the source
 * hierarchy. Only the search view gets a debounced click listener that forwards to the fragment's
 * onClick(View). unbind() nulls the three fields, detaches that listener and throws if the
 * bindings were already cleared.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvestigationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InvestigationFragment target;

  /**
   * Kept apart from the fragment's searchView field so unbind() can still remove the listener
   * after that field is nulled.
   */
  private View searchClickView;

  @UiThread
  public InvestigationFragment_ViewBinding(final InvestigationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", LinearLayout.class);
    searchClickView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvestigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;

    super.unbind();
  }
}
