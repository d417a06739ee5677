/*
 * Points MyProblemFragment's view fields at views in the inflated layout and routes questionsView
 * clicks to the fragment's onClick. unbind undoes both, clearing the fields and detaching the
 * listener.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProblemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyProblemFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been set
   * to null.
   */
  private View questionsClickTarget;

  @UiThread
  public MyProblemFragment_ViewBinding(final MyProblemFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The string
    // only names the field in that error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the questionsView field and the click listener.
    view = Utils.findRequiredView(source, R.id.questionsView, "field 'questionsView' and method 'onClick'");
    target.questionsView = Utils.castView(view, R.id.questionsView, "field 'questionsView'", RelativeLayout.class);
    questionsClickTarget = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick, so a
    // double tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    MyProblemFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mRecyclerView = null;
    target.questionsView = null;
    target.tvNull = null;

    // Detaches the listener so the view no longer calls into the fragment.
    questionsClickTarget.setOnClickListener(null);
    questionsClickTarget = null;

    super.unbind();
  }
}
