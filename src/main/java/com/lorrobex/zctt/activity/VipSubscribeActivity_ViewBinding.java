/*
 * Binds VipSubscribeActivity's views. The region and cycle rows are stored as fields and made
 * clickable, the payment view is only made clickable, and the three month labels and three year
 * labels are gathered into two arrays. All three click listeners call the activity's onClick with
 * the tapped view. unbind reverses this: fields and arrays are nulled, listeners are removed, and
 * the base binding is released last.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.ItemTitleView;

public class VipSubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipSubscribeActivity target;

  /**
   * Click targets are kept apart from the fields so unbind can still reach paymentView, which has
   * no field.
   */
  private View regionClickView;
  private View cycleClickView;
  private View paymentClickView;

  @UiThread
  public VipSubscribeActivity_ViewBinding(VipSubscribeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipSubscribeActivity_ViewBinding(final VipSubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regionView, "field 'regionView' and method 'onClick'");
    // castView throws if the view is not an ItemTitleView.
    target.regionView = Utils.castView(view, R.id.regionView, "field 'regionView'", ItemTitleView.class);
    regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycleView, "field 'cycleView' and method 'onClick'");
    target.cycleView = Utils.castView(view, R.id.cycleView, "field 'cycleView'", ItemTitleView.class);
    cycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the listener; the activity gets no reference to it.
    view = Utils.findRequiredView(source, R.id.paymentView, "method 'onClick'");
    paymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order follows the id order, so index 0 is month1View and index 2 is month3View. Each
    // lookup throws if its view is missing or is not a TextView.
    target.monthViews = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.month1View, "field 'monthViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.month2View, "field 'monthViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.month3View, "field 'monthViews'", TextView.class));
    // Same scheme for the years: year1View to year3View sit at indexes 0 to 2.
    target.yearViews = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.year1View, "field 'yearViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.year2View, "field 'yearViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.year3View, "field 'yearViews'", TextView.class));
  }

  @Override
  public void unbind() {
    VipSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionView = null;
    target.cycleView = null;
    target.monthViews = null;
    target.yearViews = null;

    regionClickView.setOnClickListener(null);
    regionClickView = null;
    cycleClickView.setOnClickListener(null);
    cycleClickView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;

    super.unbind();
  }
}
