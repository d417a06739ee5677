/*
 * Binds ArticleDetailsActivity's four text fields to its layout and routes both the favourite
 * button and the share button to the activity's onClick, which splits them by view id. The share
 * button is looked up only for its listener, so no field holds it. unbind clears the fields,
 * detaches both listeners and then lets the base binding clean up.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

public class ArticleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArticleDetailsActivity target;

    /**
     * References kept so unbind can remove the listeners set below.
     */
    private View collectClickView;
    private View shareClickView;

    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView.
        target.articleTitleView = Utils.findRequiredViewAsType(source, R.id.articleTitleView, "field 'articleTitleView'", TextView.class);
        target.articleTimeView = Utils.findRequiredViewAsType(source, R.id.articleTimeView, "field 'articleTimeView'", TextView.class);
        target.articleContentView = Utils.findRequiredViewAsType(source, R.id.articleContentView, "field 'articleContentView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.articleCollectView, "field 'articleCollectView' and method 'onClick'");
        target.articleCollectView = Utils.castView(view, R.id.articleCollectView, "field 'articleCollectView'", TextView.class);
        collectClickView = view;
        // Taps that arrive before a previous tap has been handled are dropped, so a double tap
        // sends one favourite request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.articleShareView, "method 'onClick'");
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleTitleView = null;
        target.articleTimeView = null;
        target.articleContentView = null;
        target.articleCollectView = null;

        collectClickView.setOnClickListener(null);
        collectClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;

        super.unbind();
    }
}
