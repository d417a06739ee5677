/*
 * Binds system notice rows showing the time, title, content and an unread marker. Tapping the row
 * area builds a bundle with the notice's id, title, time and content. It passes that bundle to
 * IntentUtil.jumpRusult to open NoticeDetailsActivity with a request code of 1.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.NoticeDetailsActivity;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.SystemMsgBean;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.weight.RoundAngleImageView;

import java.util.List;

public class SystemNoticeAdapter  extends BaseRecyclerAdapter<SystemMsgBean> {

    public SystemNoticeAdapter(Activity activity, List<SystemMsgBean> dataSource, int layoutId) {
        super(activity, dataSource, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final SystemMsgBean item, int position, boolean isScrolling) {
        RelativeLayout lookView = (RelativeLayout) holder.getView(R.id.lookView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);
        TextView titleView = (TextView) holder.getView(R.id.titleView);
        TextView contentView = (TextView) holder.getView(R.id.contentView);

        RoundAngleImageView readView = (RoundAngleImageView) holder.getView(R.id.readView);
        //是否已读 0 未读 1 已读
        int isread = (int) item.getIsread();
        // Only the value 1 hides the marker; any other value, not just 0, shows it.
        if(isread==1){
            readView.setVisibility(View.GONE);
        }else{
            readView.setVisibility(View.VISIBLE);
        }

        timeView.setText(item.getCreate_time());
        titleView.setText(item.getTitle());
        contentView.setText(item.getContent());


        // The listener is rebuilt on each bind so it captures the item now shown in this row.
        lookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is cast to int because the bundle stores it with putInt.
                bundle.putInt("id", (int) item.getId());
                bundle.putString("title",item.getTitle());
                bundle.putString("time",item.getCreate_time());
                bundle.putString("content",item.getContent());
                IntentUtil.jumpRusult(mActivity,NoticeDetailsActivity.class,bundle,1);
            }
        });
    }
}
