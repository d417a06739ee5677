/*
 * Connects SearchKeywordActivity's annotated fields and its click handler to views found under a
 * root view. Each field view is looked up by id and cast to its declared type, and each clickable
 * view gets a DebouncingOnClickListener that forwards the view to target.onClick. Clickable views
 * are also kept in their own fields so unbind can detach their listeners. unbind clears the
 * activity's view fields and these listeners, and a second call throws.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchKeywordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SearchKeywordActivity target;

  /**
   * This and the View fields below each keep one clickable view, as assigned in the constructor,
   * so unbind can remove its listener.
   */
  private View view2131231040;

  private View view2131230830;

  private View view2131231014;

  private View view2131230809;

  private View view2131231033;

  private View view2131231030;

  private View view2131231031;

  private View view2131231028;

  private View view2131231032;

  private View view2131231039;

  private View view2131230863;

  private View view2131231114;

  private View view2131230760;

  @UiThread
  public SearchKeywordActivity_ViewBinding(SearchKeywordActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchKeywordActivity_ViewBinding(final SearchKeywordActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or wrong type raises an exception whose message includes the field
    // description given here.
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditTextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", ImageView.class);
    view2131231040 = view;
    // The debouncing listener ignores a further click that follows right after one already being
    // handled, so fast taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletView, "field 'deletView' and method 'onClick'");
    target.deletView = Utils.castView(view, R.id.deletView, "field 'deletView'", ImageView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields and get no listener.
    target.fragment_content = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragment_content'", FrameLayout.class);
    target.screenGroupView = Utils.findRequiredViewAsType(source, R.id.screenGroupView, "field 'screenGroupView'", LinearLayout.class);
    target.dataGroupView = Utils.findRequiredViewAsType(source, R.id.dataGroupView, "field 'dataGroupView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resetView, "field 'resetView' and method 'onClick'");
    target.resetView = Utils.castView(view, R.id.resetView, "field 'resetView'", TextView.class);
    view2131231014 = view;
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
    view = Utils.findRequiredView(source, R.id.searchTypeView, "field 'searchTypeView' and method 'onClick'");
    target.searchTypeView = Utils.castView(view, R.id.searchTypeView, "field 'searchTypeView'", TextView.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleSearchView, "field 'titleSearchView' and method 'onClick'");
    target.titleSearchView = Utils.castView(view, R.id.titleSearchView, "field 'titleSearchView'", TextView.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allSearchView, "field 'allSearchView' and method 'onClick'");
    target.allSearchView = Utils.castView(view, R.id.allSearchView, "field 'allSearchView'", TextView.class);
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selectedView, "field 'selectedView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    // screenView has no field in the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.screenView, "method 'onClick'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenMoneyView, "method 'onClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenTimeView, "method 'onClick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenAddressView, "method 'onClick'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four filter tabs are looked up twice, once for the listener and again below for
    // typeViews, and both lookups give the same views.
    view = Utils.findRequiredView(source, R.id.screenTypeView, "method 'onClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exportView, "method 'onClick'");
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order follows the ids listed in the activity's BindViews annotation, which the
    // activity uses as the shared index.
    target.typeViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.screenMoneyView, "field 'typeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.screenTimeView, "field 'typeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.screenAddressView, "field 'typeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.screenTypeView, "field 'typeViews'", TextView.class));
  }

  @Override
  public void unbind() {
    SearchKeywordActivity target = this.target;
    // A second call fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the check above holds even if a later step fails.
    this.target = null;

    // Nulls every bound field so the activity no longer points at its views.
    target.editView = null;
    target.searchView = null;
    target.deletView = null;
    target.fragment_content = null;
    target.screenGroupView = null;
    target.dataGroupView = null;
    target.resetView = null;
    target.confirmView = null;
    target.searchTypeView = null;
    target.titleSearchView = null;
    target.allSearchView = null;
    target.selectedView = null;
    target.mRecyclerView = null;
    target.refreshView = null;
    target.tvNull = null;
    target.typeViews = null;

    // Each listener keeps a reference to the activity, so removing it lets views drop that
    // reference too.
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;

    // The base class clears its own bindings after this class has cleared its own.
    super.unbind();
  }
}
