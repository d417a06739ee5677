/*
 * Wires the result fragment's confirm view to its onClick and detaches that listener in unbind. No
 * view fields are assigned, because the fragment binds none.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;

public class DataExportResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DataExportResultFragment target;

  /**
   * Kept only so unbind can clear the listener on the same view instance.
   */
  private View confirmViewRef;

  @UiThread
  public DataExportResultFragment_ViewBinding(final DataExportResultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onClick'");
    confirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmViewRef.setOnClickListener(null);
    confirmViewRef = null;

    super.unbind();
  }
}
