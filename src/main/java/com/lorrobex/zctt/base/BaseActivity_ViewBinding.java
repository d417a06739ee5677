/*
 * Binds BaseActivity's title bar fields to views in the window's decor view, and makes the back
 * button finish the activity. unbind clears the fields and the listener. The binding must be built
 * after setContentView, because ButterKnife's findRequiredView throws when an id is absent.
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
 * Binds the title bar of BaseActivity; a back press finishes the screen.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View viewBack;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view spans the whole window, so ids from activity_base and from the inflated
    // content are both reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredView(source, R.id.baseTitleBar, "field 'titleBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.baseTitleText, "field 'titleText'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'rightView'", TextView.class);
    // The quoted text only names this binding in the exception that is thrown when the view is
    // missing.
    viewBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'finish'");
    target.ivBack = viewBack;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call finish twice.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleText = null;
    target.rightView = null;
    target.ivBack = null;

    // Removing the listener drops the closure's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
