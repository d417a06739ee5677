/*
 * Connects DataExportOtherActivity's fields and its click handler to the layout, and clears them
 * in unbind. allView and priceSelectView become fields and also forward clicks. confirmView only
 * forwards clicks, since the activity keeps no field for it. Every lookup is required, so a layout
 * missing any of these ids fails at bind time.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.EditTextView;

public class DataExportOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataExportOtherActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view2131230761;

  private View view2131230996;

  private View view2131230809;

  @UiThread
  public DataExportOtherActivity_ViewBinding(DataExportOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataExportOtherActivity_ViewBinding(final DataExportOtherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.allView, "field 'allView' and method 'onClick'");
    target.allView = Utils.castView(view, R.id.allView, "field 'allView'", TextView.class);
    view2131230761 = view;
    // Forwards to onClick, which switches on the view id. The debouncing base class ignores a
    // click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.priceSelectView, "field 'priceSelectView' and method 'onClick'");
    target.priceSelectView = Utils.castView(view, R.id.priceSelectView, "field 'priceSelectView'", LinearLayout.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startPriceView = Utils.findRequiredViewAsType(source, R.id.startPriceView, "field 'startPriceView'", EditTextView.class);
    target.endPriceView = Utils.findRequiredViewAsType(source, R.id.endPriceView, "field 'endPriceView'", EditTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up only to attach its listener, so the description names the method and no field.
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onClick'");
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
    DataExportOtherActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allView = null;
    target.priceView = null;
    target.priceSelectView = null;
    target.startPriceView = null;
    target.endPriceView = null;
    target.mRecyclerView = null;

    // Listeners are removed through the views stored here, after the activity fields have been
    // nulled.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    super.unbind();
  }
}
