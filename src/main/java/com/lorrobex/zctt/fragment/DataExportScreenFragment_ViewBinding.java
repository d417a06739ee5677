/*
 * Connects the data-export filter screen's layout to DataExportScreenFragment. The constructor
 * looks up each required view in the source hierarchy, stores it in the fragment's fields, and
 * attaches a debounced click listener that forwards to the fragment's single onClick(View).
 * Thirteen views get click handlers: start and end time, region, key, matching, money, type,
 * company, bid, and the four lately views, which are also gathered into the latelyViews array.
 * timeView is bound without a listener. unbind() reverses all of this once, and the target field
 * serves as the bound/unbound flag.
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
import com.lorrobex.zctt.weight.ItemTitleView;

public class DataExportScreenFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind(); a null value means the bindings are already
   * cleared, so a second unbind() throws.
   */
  private DataExportScreenFragment target;

  /**
   * Each clickable view is kept here, apart from the fragment's fields, so unbind() can still
   * reach it to remove its listener after those fields are nulled; the four lately views have no
   * single field of their own on the fragment.
   */
  private View startTimeClickView;
  private View endTimeClickView;
  private View regionClickView;
  private View keyClickView;
  private View matchingClickView;
  private View moneyClickView;
  private View typeClickView;
  private View companyClickView;
  private View bidClickView;
  private View lately1ClickView;
  private View lately2ClickView;
  private View lately3ClickView;
  private View lately4ClickView;

  @UiThread
  public DataExportScreenFragment_ViewBinding(final DataExportScreenFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method if the layout lacks
    // this id, so every id below must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.startTimeView, "field 'startTimeView' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it, so a different widget
    // under this id fails here rather than at first use.
    target.startTimeView = Utils.castView(view, R.id.startTimeView, "field 'startTimeView'", TextView.class);
    startTimeClickView = view;
    // The debouncing listener drops a second click that arrives while one is still pending, so a
    // quick double tap reaches onClick once; every listener here calls the same onClick, which
    // must tell the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeView, "field 'endTimeView' and method 'onClick'");
    target.endTimeView = Utils.castView(view, R.id.endTimeView, "field 'endTimeView'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timeView is only stored, with no listener and no click-view field, so unbind() only nulls
    // it.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.regionView, "field 'regionView' and method 'onClick'");
    target.regionView = Utils.castView(view, R.id.regionView, "field 'regionView'", ItemTitleView.class);
    regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyView, "field 'keyView' and method 'onClick'");
    target.keyView = Utils.castView(view, R.id.keyView, "field 'keyView'", ItemTitleView.class);
    keyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matchingView, "field 'matchingView' and method 'onClick'");
    target.matchingView = Utils.castView(view, R.id.matchingView, "field 'matchingView'", ItemTitleView.class);
    matchingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyView, "field 'moneyView' and method 'onClick'");
    target.moneyView = Utils.castView(view, R.id.moneyView, "field 'moneyView'", ItemTitleView.class);
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeView, "field 'typeView' and method 'onClick'");
    target.typeView = Utils.castView(view, R.id.typeView, "field 'typeView'", ItemTitleView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyView, "field 'companyView' and method 'onClick'");
    target.companyView = Utils.castView(view, R.id.companyView, "field 'companyView'", ItemTitleView.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bidView, "field 'bidView' and method 'onClick'");
    target.bidView = Utils.castView(view, R.id.bidView, "field 'bidView'", ItemTitleView.class);
    bidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lately views get only a listener here; their references reach the fragment through the
    // latelyViews array built at the end.
    view = Utils.findRequiredView(source, R.id.lately1View, "method 'onClick'");
    lately1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lately2View, "method 'onClick'");
    lately2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lately3View, "method 'onClick'");
    lately3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lately4View, "method 'onClick'");
    lately4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same four ids are looked up again, typed as TextView, and packed in order 1 to 4, so
    // latelyViews[0] is lately1View and latelyViews[3] is lately4View; code indexing the array
    // depends on that order.
    target.latelyViews = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.lately1View, "field 'latelyViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.lately2View, "field 'latelyViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.lately3View, "field 'latelyViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.lately4View, "field 'latelyViews'", TextView.class));
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call nulls target before
   * anything else.
   */
  @Override
  public void unbind() {
    DataExportScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to the old view hierarchy after
    // unbinding.
    target.startTimeView = null;
    target.endTimeView = null;
    target.timeView = null;
    target.regionView = null;
    target.keyView = null;
    target.matchingView = null;
    target.moneyView = null;
    target.typeView = null;
    target.companyView = null;
    target.bidView = null;
    target.latelyViews = null;

    // Each listener is removed before its reference is dropped; the listeners capture target, so
    // leaving them attached would keep the fragment reachable from the views.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    regionClickView.setOnClickListener(null);
    regionClickView = null;
    keyClickView.setOnClickListener(null);
    keyClickView = null;
    matchingClickView.setOnClickListener(null);
    matchingClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    bidClickView.setOnClickListener(null);
    bidClickView = null;
    lately1ClickView.setOnClickListener(null);
    lately1ClickView = null;
    lately2ClickView.setOnClickListener(null);
    lately2ClickView = null;
    lately3ClickView.setOnClickListener(null);
    lately3ClickView = null;
    lately4ClickView.setOnClickListener(null);
    lately4ClickView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
