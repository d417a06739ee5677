/*
 * Binds BaseFragment's title bar fields inside the root view passed to ButterKnife.bind, and makes
 * the back button call finishActivity(), which finishes the host activity. unbind nulls the fields
 * and the listener. It is called from onDestroyView, and a fresh binding is made on the next
 * onCreateView. This binding has no right-button field.
 */
package com.lorrobex.zctt.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;

/**
 * Binds the title bar of BaseFragment; a back press finishes the host screen.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View viewBack;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredView(source, R.id.baseTitleBar, "field 'titleBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.baseTitleText, "field 'titleText'", TextView.class);
    viewBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'finishActivity'");
    target.ivBack = viewBack;
    // The debouncing listener ignores rapid repeat taps, so the host is finished only once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleText = null;
    target.ivBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
