/*
 * Binds keyword search results: a one-based number, the post title parsed as HTML, the published
 * time, the matching keyword and the province.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.SearchKeyBean;

import java.util.List;

public class SearchKeyAdapter extends BaseRecyclerAdapter<SearchKeyBean> {

    public SearchKeyAdapter(Activity mActivity, List<SearchKeyBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SearchKeyBean bean, int position, boolean isScrolling) {
        TextView numView = (TextView) holder.getView(R.id.numView);
        TextView contentView = (TextView) holder.getView(R.id.contentView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);
        TextView cityView = (TextView) holder.getView(R.id.cityView);
        TextView keyView = (TextView) holder.getView(R.id.keyView);

        // Numbering is the position plus one, e.g. position 2 shows "3. ".
        numView.setText((position+1)+". ");
        // Html.fromHtml turns tags in the title into styled spans instead of showing them as
        // literal text.
        contentView.setText(Html.fromHtml(bean.getPost_title()));
        timeView.setText(bean.getPublished_time());
        keyView.setText(bean.getKeyword());
        cityView.setText(bean.getProvince());
    }
}
