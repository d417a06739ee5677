/*
 * Binds FollowProjectActivity's list and add button from the layout and forwards clicks on the add
 * button to the activity's onClick. unbind releases them once and throws if called again.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class FollowProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FollowProjectActivity target;

    private View addView;

    @UiThread
    public FollowProjectActivity_ViewBinding(FollowProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowProjectActivity_ViewBinding(final FollowProjectActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        // One lookup serves both the field and the click handler; the message names both uses for
        // the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the field name if it
        // is not.
        target.addView = Utils.castView(view, R.id.addView, "field 'addView'", TextView.class);
        // A separate reference is kept here because unbind nulls the activity's field before it
        // detaches the listener.
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowProjectActivity target = this.target;
        // A repeated unbind fails here instead of reaching the already-cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.addView = null;

        addView.setOnClickListener(null);
        addView = null;

        super.unbind();
    }
}
