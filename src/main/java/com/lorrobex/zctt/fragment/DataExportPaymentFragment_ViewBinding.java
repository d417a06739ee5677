/*
 * Binds the payment fragment's layout views to its fields and sends clicks on three of those views
 * to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each view
 * by id in source and casts it to the field's type. For the clickable views it also keeps the raw
 * View reference, so unbind can remove the listeners after the fragment's fields are nulled. Each
 * binding object is meant to be unbound once: a second unbind throws.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;
import com.lorrobex.zctt.weight.ItemIdCardPhoneView;
import com.lorrobex.zctt.weight.ItemInputView;

public class DataExportPaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DataExportPaymentFragment target;

  /**
   * Held only so unbind can remove the click listeners; returnView has no field on the fragment,
   * so this reference is the only handle to it.
   */
  private View standardViewRef;
  private View seniorViewRef;
  private View returnViewRef;

  @UiThread
  public DataExportPaymentFragment_ViewBinding(final DataExportPaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.numView = Utils.findRequiredViewAsType(source, R.id.numView, "field 'numView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.standardView, "field 'standardView' and method 'onClick'");
    target.standardView = Utils.castView(view, R.id.standardView, "field 'standardView'", ImageView.class);
    standardViewRef = view;
    // All three listeners forward to the same target.onClick, which tells the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seniorView, "field 'seniorView' and method 'onClick'");
    target.seniorView = Utils.castView(view, R.id.seniorView, "field 'seniorView'", ImageView.class);
    seniorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", ItemIdCardPhoneView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailView'", ItemInputView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
    // returnView is bound for its click only and is never stored on the fragment, so the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.returnView, "method 'onClick'");
    returnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataExportPaymentFragment target = this.target;
    // Reading target into a local and nulling the field first makes unbind one-shot: a repeated
    // call fails loudly instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numView = null;
    target.standardView = null;
    target.seniorView = null;
    target.phoneView = null;
    target.emailView = null;
    target.checkbox = null;
    target.priceView = null;

    // Setting each listener to null drops the anonymous listener, which holds the fragment, so
    // these views no longer reference the unbound fragment.
    standardViewRef.setOnClickListener(null);
    standardViewRef = null;
    seniorViewRef.setOnClickListener(null);
    seniorViewRef = null;
    returnViewRef.setOnClickListener(null);
    returnViewRef = null;

    super.unbind();
  }
}
