/*
 * Connects PersonalInformationActivity to its layout. The constructor looks up each view by id,
 * casts it into the matching activity field, and routes clicks on the avatar, birthday, address,
 * save and portrait views to the activity's onClick. unbind undoes this, clearing the fields and
 * listeners, and may run only once.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.design.internal.FlowLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.ItemInputView;
import com.lorrobex.zctt.weight.RoundAngleImageView;

public class PersonalInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalInformationActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; portraitView has no field in the
   * activity and is held only here.
   */
  private View viewImageIcon;
  private View viewBirthdayView;
  private View viewAddressView;
  private View viewSaveView;
  private View viewPortraitView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so each field ends up set or construction fails; the quoted text only goes
    // into that message.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.imageIcon, "field 'imageIcon' and method 'onClick'");
    target.imageIcon = Utils.castView(view, R.id.imageIcon, "field 'imageIcon'", RoundAngleImageView.class);
    viewImageIcon = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nicknameView, "field 'nicknameView'", ItemInputView.class);
    view = Utils.findRequiredView(source, R.id.birthdayView, "field 'birthdayView' and method 'onClick'");
    target.birthdayView = Utils.castView(view, R.id.birthdayView, "field 'birthdayView'", ItemInputView.class);
    viewBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", Button.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", Button.class);
    view = Utils.findRequiredView(source, R.id.addressView, "field 'addressView' and method 'onClick'");
    target.addressView = Utils.castView(view, R.id.addressView, "field 'addressView'", ItemInputView.class);
    viewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.occupationView = Utils.findRequiredViewAsType(source, R.id.occupationView, "field 'occupationView'", ItemInputView.class);
    target.autographView = Utils.findRequiredViewAsType(source, R.id.autographView, "field 'autographView'", ItemInputView.class);
    view = Utils.findRequiredView(source, R.id.saveView, "field 'saveView' and method 'onClick'");
    target.saveView = Utils.castView(view, R.id.saveView, "field 'saveView'", TextView.class);
    viewSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.portraitView, "method 'onClick'");
    viewPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.imageIcon = null;
    target.nicknameView = null;
    target.birthdayView = null;
    target.radioGroup = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.addressView = null;
    target.occupationView = null;
    target.autographView = null;
    target.saveView = null;

    // Removing the listeners drops the inner classes that capture target, so the views no longer
    // reach the activity.
    viewImageIcon.setOnClickListener(null);
    viewImageIcon = null;
    viewBirthdayView.setOnClickListener(null);
    viewBirthdayView = null;
    viewAddressView.setOnClickListener(null);
    viewAddressView = null;
    viewSaveView.setOnClickListener(null);
    viewSaveView = null;
    viewPortraitView.setOnClickListener(null);
    viewPortraitView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
