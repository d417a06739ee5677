/*
 * Binds tagged-article search results: title, hit count, published time with a prefix, an optional
 * image, and a tap that opens ArticleDetailsActivity with the title, url and id. Relative image
 * paths are resolved against UrlConfigs.BASE_URL. Rows without a URL get no tap handling.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.ArticleDetailsActivity;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.LabelDataBean;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.List;

public class SearchLabelAdapter extends BaseRecyclerAdapter<LabelDataBean> {

    public SearchLabelAdapter(Activity mActivity, List<LabelDataBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, LabelDataBean bean, int position, boolean isScrolling) {
        LinearLayout itemView = (LinearLayout) holder.getView(R.id.itemView);
        TextView itemTitleView = (TextView) holder.getView(R.id.itemTitleView);
        TextView countView = (TextView) holder.getView(R.id.countView);
        TextView timeView = (TextView) holder.getView(R.id.timeView);
        RelativeLayout imageView = (RelativeLayout) holder.getView(R.id.imageView);
        ImageView ivimage = (ImageView) holder.getView(R.id.image);

        itemTitleView.setText(bean.getPost_title() );
        // The hit count is cast to int before it becomes text.
        countView.setText(""+(int)bean.getPost_hits());
        String time = bean.getPublished_time();
        String image = bean.getImage();
        // An empty time clears the text instead of showing the bare 发布时间: prefix.
        if(Utils.isEmpty(time)){
            timeView.setText("");
        }else{
            timeView.setText("发布时间: "+time);
        }
        if(Utils.isEmpty(image)){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            // A path that contains an http or https scheme is loaded as it is. Any other path is
            // joined to BASE_URL with a slash, e.g. upload/a.jpg becomes BASE_URL/upload/a.jpg.
            if(image.contains("http://") || image.contains("https://")){
                ImageLoadUtil.loadImage(mActivity,ivimage,image);
            }else{
                ImageLoadUtil.loadImage(mActivity,ivimage,UrlConfigs.BASE_URL + "/" + image);
            }
        }

        final String url = bean.getUrl();
        // The values are copied into final locals so the listener carries this bean's data and not
        // that of a later binding.
        final int id = (int) bean.getId();
        final String title = bean.getPost_title();
        // Rows without a URL drop the listener that a reused row may hold, and return here.
        if(Utils.isEmpty(url)){
            itemView.setOnClickListener(null);
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Bundle keys title, url and id match those that MyCollectionAdapter sends to
                // the same activity.
                Bundle bundle = new Bundle();
                bundle.putString("title",title);
                bundle.putString("url",url);
                bundle.putInt("id",id);
                IntentUtil.jump(mActivity, ArticleDetailsActivity.class,bundle);
            }
        });
    }
}
