/*
 * Points SearchMoneyFragment's two EditTextView fields at the layout's price inputs and nulls them
 * again in unbind. No click listeners are set.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;
import com.lorrobex.zctt.weight.EditTextView;

public class SearchMoneyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMoneyFragment target;

  @UiThread
  public SearchMoneyFragment_ViewBinding(SearchMoneyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditTextView.
    target.startPriceView = Utils.findRequiredViewAsType(source, R.id.startPriceView, "field 'startPriceView'", EditTextView.class);
    target.endPriceView = Utils.findRequiredViewAsType(source, R.id.endPriceView, "field 'endPriceView'", EditTextView.class);
  }

  @Override
  public void unbind() {
    SearchMoneyFragment target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startPriceView = null;
    target.endPriceView = null;

    super.unbind();
  }
}
