/*
 * Connects the keyword screen's layout to its activity. The three EditText fields are looked up by
 * id and assigned. The save, back and three delete views get debouncing click listeners that all
 * forward to the activity's single onClick, which switches on the view id. References to the
 * clickable views are kept so unbind can detach their listeners. unbind may run only once; a
 * second call throws because target has already been cleared.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class SubscriptionKeyWordActivity_ViewBinding extends BaseActivity_ViewBinding{
    private SubscriptionKeyWordActivity target;
    /**
     * These view references are kept only so unbind can remove the listeners set on them.
     */
    private View saveView;
    private View ivBack;
    private View delet1View;
    private View delet2View;
    private View delet3View;

    @UiThread
    public SubscriptionKeyWordActivity_ViewBinding(SubscriptionKeyWordActivity activity) {
        // Uses the window's decor view as the search root, so every id below must be present in
        // the activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionKeyWordActivity_ViewBinding(final SubscriptionKeyWordActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view is not an EditText; the
        // string names the field in that error.
        target.key1View = Utils.findRequiredViewAsType(source, R.id.key1View, "field 'key1View'", EditText.class);
        target.key2View = Utils.findRequiredViewAsType(source, R.id.key2View, "field 'key2View'", EditText.class);
        target.key3View = Utils.findRequiredViewAsType(source, R.id.key3View, "field 'key3View'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.saveView, "method 'onClick'");
        this.saveView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on save
        // forwards a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        this.ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delet1View, "method 'onClick'");
        this.delet1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delet2View, "method 'onClick'");
        this.delet2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delet3View, "method 'onClick'");
        this.delet3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionKeyWordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a repeated unbind hits the exception above. The fields
        // are nulled and the listeners removed so the views no longer reach the activity.
        this.target = null;
        target.key1View = null;
        target.key2View = null;
        target.key3View = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.ivBack.setOnClickListener(null);
        this.ivBack = null;
        this.delet1View.setOnClickListener(null);
        this.delet1View = null;
        this.delet2View.setOnClickListener(null);
        this.delet2View = null;
        this.delet3View.setOnClickListener(null);
        this.delet3View = null;
        super.unbind();
    }
}
