/*
 * Binds SearchAddressFragment's countryView and mRecyclerView to the layout and forwards
 * countryView clicks to the fragment's onClick. unbind clears both fields and the listener.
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

public class SearchAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchAddressFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener after countryView has been nulled.
   */
  private View countryClickTarget;

  @UiThread
  public SearchAddressFragment_ViewBinding(final SearchAddressFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup supplies both the field and the click target. It throws if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.countryView, "field 'countryView' and method 'onClick'");
    target.countryView = Utils.castView(view, R.id.countryView, "field 'countryView'", TextView.class);
    countryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAddressFragment target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryView = null;
    target.mRecyclerView = null;

    // Removing the listener stops further clicks from reaching the fragment.
    countryClickTarget.setOnClickListener(null);
    countryClickTarget = null;

    super.unbind();
  }
}
