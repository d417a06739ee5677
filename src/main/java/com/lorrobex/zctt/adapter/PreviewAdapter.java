/*
 * Binds preview rows: a numbered title, content flattened to one line, the creation time, and city
 * and province labels that hide when empty. Every view is set on each call, so reused rows show no
 * stale values.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.PreviewDataBean;
import com.lorrobex.zctt.utils.Utils;

import java.util.List;

public class PreviewAdapter extends BaseRecyclerAdapter<PreviewDataBean> {

    public PreviewAdapter(Activity mActivity, List<PreviewDataBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PreviewDataBean bean, int position, boolean isScrolling) {
        TextView titleView = (TextView) holder.getView(R.id.titleView);
        TextView contentView = (TextView) holder.getView(R.id.contentView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);
        TextView cityView = (TextView) holder.getView(R.id.cityView);
        TextView provinceView = (TextView) holder.getView(R.id.provinceView);

        String title = bean.getPost_title();
        // Numbering is the adapter position plus one, e.g. position 0 with title T shows 1、T.
        titleView.setText((position+1)+"、"+title);
        String contents = bean.getPost_content();
        // Newlines are removed so the content shows as one run of text. Empty content clears the
        // text that a reused row may hold.
        if(!Utils.isEmpty(contents)){
            contents = contents.replace("\n","");
            Log.i("aaa", "convert: "+contents);
            contentView.setText( contents );
        }else{
            contentView.setText("");
        }
        // Concatenating with the empty string turns the time value into text whatever its type.
        timeView.setText(""+bean.getCreate_time());
        String city = bean.getCity_name();
        String province = bean.getProvince_name();
        cityView.setText(city);
        provinceView.setText(province);

        // Text is set before visibility, so an empty name still clears the old text of a reused
        // label as it hides.
        cityView.setVisibility(Utils.isEmpty(city) ? View.GONE : View.VISIBLE);
        provinceView.setVisibility(Utils.isEmpty(province) ? View.GONE : View.VISIBLE);

    }
}
