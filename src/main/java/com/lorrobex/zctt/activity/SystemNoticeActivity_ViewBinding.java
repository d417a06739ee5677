/*
 * Connects the notice screen's layout to its activity. The constructor looks up the
 * SmartRefreshLayout, RecyclerView and empty-state TextView by id under the given root, which
 * defaults to the window decor view, and assigns them. It fails if any view is missing or of
 * another type. unbind clears the three fields and the target, and throws if it is called again.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNoticeActivity_ViewBinding extends BaseActivity_ViewBinding{
    private SystemNoticeActivity target;

    @UiThread
    public SystemNoticeActivity_ViewBinding(SystemNoticeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View view) {
        super(target, view);
        this.target = target;
        target.refreshView = Utils.findRequiredViewAsType(view, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvNull = Utils.findRequiredViewAsType(view, R.id.tvNull, "field 'tvNull'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemNoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared, which is what the check above tests
        // on a second call.
        this.target = null;
        target.refreshView = null;
        target.mRecyclerView = null;
        target.tvNull = null;
        super.unbind();
    }
}
