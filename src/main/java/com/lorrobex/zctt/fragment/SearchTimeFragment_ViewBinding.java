/*
 * Binds SearchTimeFragment's fields to the layout and sends clicks on six views to the fragment's
 * single onClick, which tells them apart by id. The four preset views are looked up twice. The
 * first lookup attaches listeners; the second, in order, fills latelyViews, so index 0 is
 * lately1View. unbind nulls every field and listener, and a second call throws.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;

public class SearchTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchTimeFragment target;

  /**
   * Each clickable view gets its own field so unbind can remove exactly the listeners set here.
   */
  private View startTimeClickTarget;

  private View endTimeClickTarget;

  private View lately1ClickTarget;

  private View lately2ClickTarget;

  private View lately3ClickTarget;

  private View lately4ClickTarget;

  @UiThread
  public SearchTimeFragment_ViewBinding(final SearchTimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the startTimeView field and its click listener. It throws if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.startTimeView, "field 'startTimeView' and method 'onClick'");
    target.startTimeView = Utils.castView(view, R.id.startTimeView, "field 'startTimeView'", TextView.class);
    startTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeView, "field 'endTimeView' and method 'onClick'");
    target.endTimeView = Utils.castView(view, R.id.endTimeView, "field 'endTimeView'", TextView.class);
    endTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timeView is bound as a field only and receives no click listener.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", LinearLayout.class);
    // The preset views have no single field, so the error text names only the onClick method.
    view = Utils.findRequiredView(source, R.id.lately1View, "method 'onClick'");
    lately1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lately2View, "method 'onClick'");
    lately2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lately3View, "method 'onClick'");
    lately3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lately4View, "method 'onClick'");
    lately4ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.arrayOf keeps argument order, which is what lines latelyViews[i] up with type i in the
    // fragment.
    target.latelyViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.lately1View, "field 'latelyViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lately2View, "field 'latelyViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lately3View, "field 'latelyViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lately4View, "field 'latelyViews'", TextView.class));
  }

  @Override
  public void unbind() {
    SearchTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeView = null;
    target.endTimeView = null;
    target.timeView = null;
    // Nulling the array drops all four presets at once. Their listeners are removed below through
    // the saved click targets.
    target.latelyViews = null;

    // Listeners come off the saved views, because the fragment's fields were just set to null.
    startTimeClickTarget.setOnClickListener(null);
    startTimeClickTarget = null;
    endTimeClickTarget.setOnClickListener(null);
    endTimeClickTarget = null;
    lately1ClickTarget.setOnClickListener(null);
    lately1ClickTarget = null;
    lately2ClickTarget.setOnClickListener(null);
    lately2ClickTarget = null;
    lately3ClickTarget.setOnClickListener(null);
    lately3ClickTarget = null;
    lately4ClickTarget.setOnClickListener(null);
    lately4ClickTarget = null;

    // The base class clears its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
