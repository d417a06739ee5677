/*
 * Binds each FollowBean's getTitile value into followTitleView, one row per bean in list order. No
 * listener is set here.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.FollowBean;

import java.util.List;

/**
 * Rows of followed projects or enterprises, by name. Clicks are the screen's.
 */
public class FollowListAdapter extends BaseRecyclerAdapter<FollowBean> {

    public FollowListAdapter(Activity mActivity, List<FollowBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FollowBean bean, int position, boolean isScrolling) {
        ((TextView) holder.getView(R.id.followTitleView)).setText(bean.getTitile());
    }
}
