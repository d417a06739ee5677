/*
 * Wires InformationFragment to its layout. The constructor fills the fragment's four view fields
 * from the source hierarchy and routes clicks to its onClick(View) through debounced listeners.
 * unbind() undoes this once and throws if it is called again. Keeping the two clickable views in
 * their own fields lets unbind() detach their listeners after the fragment's fields are nulled.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;

/**
 * Binds the tab, pager, search and add views. searchView and addView get click handlers.
 */
public class InformationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind(); this is what makes a second unbind() throw.
   */
  private InformationFragment target;

  private View searchClickView;

  private View addClickView;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up as soon as the fragment binds.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.addView, "field 'addView'", RelativeLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.searchView = null;
    target.addView = null;

    // Removes the listeners so the search and add views no longer call back into the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    // The base binding is released only after this class's own references are gone.
    super.unbind();
  }
}
