/*
 * Binds the activity's tab bar and page pager from the view tree and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument one lets the
 * base binding run first, then looks up both views, failing if either id is missing or has the
 * wrong type.
 */
package com.lorrobex.zctt.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity_ViewBinding;

/**
 * 通过注解生成,不需要我们管理，更不能删除，否则注解失效
 */
public class MyProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyProblemActivity target;

    @UiThread
    public MyProblemActivity_ViewBinding(MyProblemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProblemActivity_ViewBinding(MyProblemActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyProblemActivity target = this.target;
        // A second unbind call throws, because the first one nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
