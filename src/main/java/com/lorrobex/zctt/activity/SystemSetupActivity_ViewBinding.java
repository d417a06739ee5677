/*
 * Butter Knife binding for SystemSetupActivity. The constructor finds each required view by id
 * under the source view, assigns the three annotated fields and attaches debouncing click
 * listeners that all forward to target.onClick. unbind reverses this. The account row gets a
 * listener but no field, because the activity lists it only in @OnClick. The clicked views are
 * kept in fields so unbind can detach their listeners.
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

public class SystemSetupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemSetupActivity target;

  private View cacheClickView;
  private View versionClickView;
  private View logOutClickView;
  private View accountClickView;

  @UiThread
  public SystemSetupActivity_ViewBinding(SystemSetupActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetupActivity_ViewBinding(final SystemSetupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.cacheView, "field 'cacheView' and method 'onClick'");
    target.cacheView = Utils.castView(view, R.id.cacheView, "field 'cacheView'", ItemTitleView.class);
    cacheClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // dialogs or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionView, "field 'versionView' and method 'onClick'");
    target.versionView = Utils.castView(view, R.id.versionView, "field 'versionView'", ItemTitleView.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOutView, "field 'logOutView' and method 'onClick'");
    target.logOutView = Utils.castView(view, R.id.logOutView, "field 'logOutView'", TextView.class);
    logOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, since the activity has no field for the account row.
    view = Utils.findRequiredView(source, R.id.accountView, "method 'onClick'");
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetupActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheView = null;
    target.versionView = null;
    target.logOutView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    cacheClickView.setOnClickListener(null);
    cacheClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    logOutClickView.setOnClickListener(null);
    logOutClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;

    super.unbind();
  }
}
