/*
 * Binds each string to keyTextView and hooks up its delete view. The adapter itself never changes
 * the list; it only reports which row was tapped.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.listener.ItemClickListener;

import java.util.List;

/**
 * One term per row with a delete button, which reports ItemChildClick(position, 0).
 */
public class DataKeyAdapter extends BaseRecyclerAdapter<String> {

    private ItemClickListener itemClickListener;

    /**
     * flag (1 关键词, 2 采购单位, 3 中标单位) does not change the rows.
     */
    public DataKeyAdapter(Activity mActivity, List<String> mData, int mLayoutId, int flag) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, String key, int position, boolean isScrolling) {
        TextView keyTextView = (TextView) holder.getView(R.id.keyTextView);
        keyTextView.setText(key);
        holder.getView(R.id.keyDeleteView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so the index stays right
                // after rows above are removed. It is -1 while the holder is not in the adapter,
                // and such taps are ignored.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos >= 0) {
                    itemClickListener.ItemChildClick(pos, 0);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
