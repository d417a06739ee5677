/*
 * Connects RegionSelectorActivity's annotated fields and click handler to its layout views. The
 * constructor looks each view up by id in source and writes it into the activity's fields. It also
 * routes taps on the confirm view, through a debouncing listener, to the activity's onClick;
 * unbind later clears those fields and the listener.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.EllipsizeTextView;

public class RegionSelectorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegionSelectorActivity target;

  /**
   * Held so unbind can remove the click listener from the confirm view.
   */
  private View view2131230809;

  @UiThread
  public RegionSelectorActivity_ViewBinding(RegionSelectorActivity target) {
    // Searches the window's decor view, so the activity's layout views must already be in its
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSelectorActivity_ViewBinding(final RegionSelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", CheckBox.class);
    target.mTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'mTree'", ListView.class);
    target.myTextView = Utils.findRequiredViewAsType(source, R.id.myTextView, "field 'myTextView'", EllipsizeTextView.class);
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
    RegionSelectorActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAll = null;
    target.mTree = null;
    target.myTextView = null;

    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    super.unbind();
  }
}
