/*
 * Binds SearchLabelActivity's annotated view fields to views found under a source view, and
 * forwards clicks on deletView to the activity's onClick. Each lookup is required and throws if
 * its id is absent or of the wrong type. unbind reverses every step.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.design.internal.FlowLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchLabelActivity target;

  private View deletViewView;

  @UiThread
  public SearchLabelActivity_ViewBinding(SearchLabelActivity target) {
    // Without an explicit source, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLabelActivity_ViewBinding(final SearchLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.deletView, "field 'deletView' and method 'onClick'");
    target.deletView = Utils.castView(view, R.id.deletView, "field 'deletView'", RelativeLayout.class);
    // The view is kept so that unbind can detach its click listener later.
    deletViewView = view;
    // Clicks pass through butterknife's debouncing listener, which suppresses rapid repeats,
    // before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchLabelActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.editView = null;
    target.labelView = null;
    target.mRecyclerView = null;
    target.deletView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its captured reference to the activity.
    deletViewView.setOnClickListener(null);
    deletViewView = null;

    super.unbind();
  }
}
