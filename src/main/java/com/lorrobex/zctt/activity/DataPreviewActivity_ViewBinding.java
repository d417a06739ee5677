/*
 * Binds DataPreviewActivity's RecyclerView from its layout after the base binding runs. unbind
 * clears that field before the base binding is released, and calling unbind twice throws
 * IllegalStateException.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class DataPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataPreviewActivity target;

  @UiThread
  public DataPreviewActivity_ViewBinding(DataPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPreviewActivity_ViewBinding(DataPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no mRecyclerView view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
