/*
 * Connects FollowDetailsActivity to its layout. The constructor finds each required view by id and
 * stores nine of them in the activity's fields. It attaches debounced click listeners to six
 * views, and all of them call the activity's onClick. unbind may run once; it nulls those fields,
 * removes each listener and then releases the base binding's views.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class FollowDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowDetailsActivity target;

  /**
   * Every click source is held here so unbind can detach it; openTime, tipsTime, confirmView and
   * ivBack exist only as click targets, not as activity fields.
   */
  private View nextViewClickView;
  private View followViewClickView;
  private View openTimeClickView;
  private View tipsTimeClickView;
  private View confirmViewClickView;
  private View ivBackClickView;

  @UiThread
  public FollowDetailsActivity_ViewBinding(FollowDetailsActivity target) {
    // Using the decor view lets lookups reach any id in the window, including ivBack, which the
    // activity never stores.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowDetailsActivity_ViewBinding(final FollowDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", LinearLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", LinearLayout.class);
    target.editNameView = Utils.findRequiredViewAsType(source, R.id.editNameView, "field 'editNameView'", EditText.class);
    View view;
    // nextView is fetched once as a View and cast to TextView for the field, while that same View
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.nextView, "field 'nextView' and method 'onClick'");
    target.nextView = Utils.castView(view, R.id.nextView, "field 'nextView'", TextView.class);
    nextViewClickView = view;
    // Debouncing drops taps that follow too quickly on an earlier one, which matters here because
    // nextView adds a project.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", Switch.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followView, "field 'followView' and method 'onClick'");
    target.followView = Utils.castView(view, R.id.followView, "field 'followView'", TextView.class);
    followViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.openTimeView = Utils.findRequiredViewAsType(source, R.id.openTimeView, "field 'openTimeView'", TextView.class);
    target.tipsTimeView = Utils.findRequiredViewAsType(source, R.id.tipsTimeView, "field 'tipsTimeView'", TextView.class);
    // openTime is the clickable row, while openTimeView is the TextView the picker writes into;
    // tipsTime and tipsTimeView are split the same way.
    view = Utils.findRequiredView(source, R.id.openTime, "method 'onClick'");
    openTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tipsTime, "method 'onClick'");
    tipsTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onClick'");
    confirmViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowDetailsActivity target = this.target;
    // A repeat call throws, because target was cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addView = null;
    target.editView = null;
    target.editNameView = null;
    target.nextView = null;
    target.tipsView = null;
    target.nameView = null;
    target.followView = null;
    target.openTimeView = null;
    target.tipsTimeView = null;

    nextViewClickView.setOnClickListener(null);
    nextViewClickView = null;
    followViewClickView.setOnClickListener(null);
    followViewClickView = null;
    openTimeClickView.setOnClickListener(null);
    openTimeClickView = null;
    tipsTimeClickView.setOnClickListener(null);
    tipsTimeClickView = null;
    confirmViewClickView.setOnClickListener(null);
    confirmViewClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;

    // Runs last, so the base binding releases its views after this class has cleared its own.
    super.unbind();
  }
}
