/*
 * Connects FollowEnterpriseDetailsActivity to its layout. The constructor looks up each required
 * view under the given root, stores it in the activity's fields, and routes clicks on the next and
 * follow views to the activity's onClick; unbind undoes this once. The two click-target views are
 * kept in this object rather than the activity, so unbind can still detach their listeners. The
 * base binding is set up first and cleared last.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.lorrobex.zctt.weight.EditTextView;

public class FollowEnterpriseDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FollowEnterpriseDetailsActivity target;

    private View nextView;
    private View followView;

    @UiThread
    public FollowEnterpriseDetailsActivity_ViewBinding(FollowEnterpriseDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowEnterpriseDetailsActivity_ViewBinding(final FollowEnterpriseDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", LinearLayout.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", LinearLayout.class);
        target.editNameView = Utils.findRequiredViewAsType(source, R.id.editNameView, "field 'editNameView'", EditTextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
        target.nullView = Utils.findRequiredViewAsType(source, R.id.nullView, "field 'nullView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.nextView, "method 'onClick'");
        nextView = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables clicks,
        // so a fast double tap does not start two saves or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.followView, "method 'onClick'");
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowEnterpriseDetailsActivity target = this.target;
        // A second unbind call fails here instead of reaching the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first lets the activity be collected even if this
        // binding object lives on.
        this.target = null;

        target.addView = null;
        target.editView = null;
        target.editNameView = null;
        target.nameView = null;
        target.nullView = null;
        target.mRecyclerView = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // callback into the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        followView.setOnClickListener(null);
        followView = null;

        // Called last, so the parent's fields are cleared after this class's own.
        super.unbind();
    }
}
