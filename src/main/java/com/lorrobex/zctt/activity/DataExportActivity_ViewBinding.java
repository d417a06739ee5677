/*
 * Connects DataExportActivity's annotated view fields and its click handler to the inflated
 * layout, and undoes that in unbind. The one-argument constructor searches from the window's decor
 * view. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class DataExportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataExportActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131230807;

  private View view2131230809;

  @UiThread
  public DataExportActivity_ViewBinding(DataExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataExportActivity_ViewBinding(final DataExportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.screenView = Utils.findRequiredViewAsType(source, R.id.screenView, "field 'screenView'", TextView.class);
    target.paymentView = Utils.findRequiredViewAsType(source, R.id.paymentView, "field 'paymentView'", TextView.class);
    target.exportView = Utils.findRequiredViewAsType(source, R.id.exportView, "field 'exportView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.concelView, "field 'concelView' and method 'onClick'");
    target.concelView = Utils.castView(view, R.id.concelView, "field 'concelView'", TextView.class);
    view2131230807 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one. It then
    // forwards to onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmView, "field 'confirmView' and method 'onClick'");
    target.confirmView = Utils.castView(view, R.id.confirmView, "field 'confirmView'", TextView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataExportActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenView = null;
    target.paymentView = null;
    target.exportView = null;
    target.concelView = null;
    target.confirmView = null;

    // Listeners are removed through the views stored here, after the activity fields have already
    // been nulled.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    super.unbind();
  }
}
