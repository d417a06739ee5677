/*
 * Binds the notice screen's title, time and content text views into the activity's fields and
 * clears them on unbind. Each lookup searches the given root, which is the decor view when only
 * the activity is passed, and fails if the id is absent or is not a TextView. A second unbind
 * throws, because the first one nulls the target.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

/**
 * 通过注解生成,不需要我们管理，更不能删除，否则注解失效
 */
public class NoticeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NoticeDetailsActivity target;

    @UiThread
    public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
        // The base binding runs first, so the base activity's views are bound before these three.
        super(target, source);

        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.timeView = null;
        target.contentView = null;

        super.unbind();
    }
}
