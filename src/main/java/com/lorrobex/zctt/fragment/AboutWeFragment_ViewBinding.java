/*
 * Connects AboutWeFragment's annotated fields and click handler to the inflated layout, and
 * disconnects them again. The constructor looks up six views by id and assigns them to the
 * fragment's fields. It then attaches a debouncing listener to each of thirteen rows, and every
 * listener forwards to target.onClick. It keeps each clicked view in its own field so unbind can
 * remove the listener later. unbind must be called at most once; after clearing everything here,
 * it hands off to the base binding.
 */
package com.lorrobex.zctt.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment_ViewBinding;
import com.lorrobex.zctt.weight.RoundAngleImageView;

public class AboutWeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind. unbind uses null here to detect that it was called a
   * second time.
   */
  private AboutWeFragment target;

  /**
   * Each of these holds one clickable row, kept only so unbind can detach its listener and drop
   * the reference.
   */
  private View view7f08021b;

  private View view7f080260;

  private View view7f080266;

  private View view7f0800a1;

  private View view7f080346;

  private View view7f080379;

  private View view7f08026e;

  private View view7f08034e;

  private View view7f08023f;

  private View view7f0801a4;

  private View view7f080213;

  private View view7f08010c;

  private View view7f08028c;

  @UiThread
  public AboutWeFragment_ViewBinding(final AboutWeFragment target, View source) {
    // The base binding runs first and binds whatever the base fragment declares, before the fields
    // specific to this fragment are set.
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception that names the field when the id is absent or the view has another
    // type, so layout mismatches show up at bind time.
    target.llPush = Utils.findRequiredViewAsType(source, R.id.llPush, "field 'llPush'", LinearLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", Switch.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", RoundAngleImageView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", RoundAngleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", TextView.class);
    // The description string is used in the error message if this required view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.informationView, "method 'onClick'");
    view7f08021b = view;
    // Every row routes to the same onClick, and the fragment's switch on view id tells the rows
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgView, "method 'onClick'");
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsView, "method 'onClick'");
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.browseView, "method 'onClick'");
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionView, "method 'onClick'");
    view7f080346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareView, "method 'onClick'");
    view7f080379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.problemView, "method 'onClick'");
    view7f08026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipView, "method 'onClick'");
    view7f08034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectView, "method 'onClick'");
    view7f08023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterpriseView, "method 'onClick'");
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendView, "method 'onClick'");
    view7f080213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpCenterView, "method 'onClick'");
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutView, "method 'onClick'");
    view7f08028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fields and listeners are released.
    AboutWeFragment target = this.target;
    // A second unbind call throws here instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPush = null;
    target.select = null;
    target.iconView = null;
    target.notice = null;
    target.nameView = null;
    target.phoneView = null;

    // Removing each listener breaks the link from the view back to the fragment before the
    // reference is dropped.
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f080346.setOnClickListener(null);
    view7f080346 = null;
    view7f080379.setOnClickListener(null);
    view7f080379 = null;
    view7f08026e.setOnClickListener(null);
    view7f08026e = null;
    view7f08034e.setOnClickListener(null);
    view7f08034e = null;
    view7f08023f.setOnClickListener(null);
    view7f08023f = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f08028c.setOnClickListener(null);
    view7f08028c = null;

    // Runs last, so the base binding's own fields are released after this class's fields.
    super.unbind();
  }
}
