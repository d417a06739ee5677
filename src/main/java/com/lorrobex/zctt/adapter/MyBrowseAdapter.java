/*
 * Fills each row of a shared item layout from a history record. Only the title comes from the
 * record; the time text is emptied and the count group, image and check mark are hidden, since the
 * record holds no such data. Row clicks reach the listener that the screen sets on
 * BaseRecyclerAdapter.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.MyHistoryBean;

import java.util.List;

/**
 * Rows of browsed or shared articles; a record carries only its title. Clicks are the screen's.
 */
public class MyBrowseAdapter extends BaseRecyclerAdapter<MyHistoryBean> {

    public MyBrowseAdapter(Activity mActivity, List<MyHistoryBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyHistoryBean bean, int position, boolean isScrolling) {
        ((TextView) holder.getView(R.id.itemTitleView)).setText(bean.getPost_title());
        ((TextView) holder.getView(R.id.timeView)).setText("");
        ((View) holder.getView(R.id.countView).getParent()).setVisibility(View.GONE);
        holder.getView(R.id.imageView).setVisibility(View.GONE);
        holder.getView(R.id.imageChecked).setVisibility(View.GONE);
    }
}
