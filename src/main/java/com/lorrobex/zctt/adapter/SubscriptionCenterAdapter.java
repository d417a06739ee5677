/*
 * Fills a recycler row for each subscription item with the title rendered from HTML, the hit
 * count, the publication time and a thumbnail. The convert method fetches each view from the
 * holder and fills it from the data item. The thumbnail container is hidden when the item has no
 * thumbnail path.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.SubscriptionBean;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.List;

public class SubscriptionCenterAdapter extends BaseRecyclerAdapter<SubscriptionBean>{

    public SubscriptionCenterAdapter(Activity activity, List<SubscriptionBean> dataSource, int layoutId) {
        super(activity, dataSource, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SubscriptionBean data, int position, boolean isScrolling) {
        TextView itemTitleView = (TextView) holder.getView(R.id.itemTitleView);
        TextView countView = (TextView) holder.getView(R.id.countView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);
        RelativeLayout imageContainer = (RelativeLayout) holder.getView(R.id.imageView);
        ImageView imageView = (ImageView) holder.getView(R.id.image);

//        设置标题
        itemTitleView.setText(Html.fromHtml(data.getPost_title()));

//        访问量
        countView.setText((int) data.getPost_hits()+"");

//       发布时间+标签
        String published_time =  data.getPublished_time();

        String tag = data.getName();
        if(!Utils.isEmpty(tag)){
            tag = data.getName();
        }
        // An empty time gives a blank line rather than a bare label.
        timeView.setText(Utils.isEmpty(published_time)?"":"发布时间: "+published_time);


        String image = data.getThumbnail();
        //图片
        if (Utils.isEmpty(image)) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            //判断是否已是完整地址
            if (image.contains(UrlConfigs.BASE_URL)) {
                ImageLoadUtil.loadImage(mActivity, imageView, image);
            } else {
                String url = UrlConfigs.BASE_URL + "/upload/" + image;
                ImageLoadUtil.loadImage(mActivity, imageView, url);
            }
        }
    }
}
