/*
 * Wires SearchTypeFragment's views when it is bound and tears them down on unbind. The constructor
 * requires countryView and mRecyclerView in the source view. It also routes countryView clicks
 * through a debouncing listener to the fragment's onClick. unbind nulls those fields and detaches
 * that listener.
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

public class SearchTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchTypeFragment target;

  /**
   * This is the view the listener was attached to, kept so unbind can detach the listener from the
   * same view.
   */
  private View countryClickView;

  @UiThread
  public SearchTypeFragment_ViewBinding(final SearchTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.countryView, "field 'countryView' and method 'onClick'");
    target.countryView = Utils.castView(view, R.id.countryView, "field 'countryView'", TextView.class);
    countryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    this.target = null;

    target.countryView = null;
    target.mRecyclerView = null;

    countryClickView.setOnClickListener(null);
    countryClickView = null;

    super.unbind();
  }
}
