/*
 * Wires a DataKeyListActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It attaches click listeners that all forward to the
 * activity's single onClick, which must tell the clicks apart by view id. unbind reverses this: it
 * clears the activity fields and detaches every listener before handing off to the base binding.
 * The constructor runs once after the layout is set, and unbind may run at most once after that.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class DataKeyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataKeyListActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners; cancel and cancelConfirm have no activity field at all.
   */
  private View addViewClickView;
  private View concelViewClickView;
  private View confirmViewClickView;
  private View cancelClickView;
  private View cancelConfirmClickView;

  @UiThread
  public DataKeyListActivity_ViewBinding(DataKeyListActivity target) {
    // Searches the window's decor view, so any view id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataKeyListActivity_ViewBinding(final DataKeyListActivity target, View source) {
    // The base binding is set up first, before this class binds the views for this screen.
    super(target, source);

    this.target = target;

    target.appendView = Utils.findRequiredViewAsType(source, R.id.appendView, "field 'appendView'", LinearLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // addView is both a field and a click source, so it is found once as a plain View, cast to
    // ImageView for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.addView, "field 'addView'", ImageView.class);
    addViewClickView = view;
    // The debouncing listener drops taps that come too quickly after an earlier one, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.concelView, "field 'concelView' and method 'onClick'");
    target.concelView = Utils.castView(view, R.id.concelView, "field 'concelView'", TextView.class);
    concelViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmView, "field 'confirmView' and method 'onClick'");
    target.confirmView = Utils.castView(view, R.id.confirmView, "field 'confirmView'", TextView.class);
    confirmViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", LinearLayout.class);
    // cancel is bound only for clicks; the activity never receives a reference to it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelConfirm, "method 'onClick'");
    cancelConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataKeyListActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appendView = null;
    target.editView = null;
    target.mRecyclerView = null;
    target.addView = null;
    target.concelView = null;
    target.confirmView = null;
    target.confirm = null;

    addViewClickView.setOnClickListener(null);
    addViewClickView = null;
    concelViewClickView.setOnClickListener(null);
    concelViewClickView = null;
    confirmViewClickView.setOnClickListener(null);
    confirmViewClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    cancelConfirmClickView.setOnClickListener(null);
    cancelConfirmClickView = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
