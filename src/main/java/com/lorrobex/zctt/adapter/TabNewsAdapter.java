/*
 * Shows article items in a RecyclerView, with each row giving the title, hit count, publication
 * time and an optional picture. upDatas swaps in a new list and redraws every row. Tapping a row
 * opens ArticleDetailsActivity with the article's id, title and url, but only when the item's url
 * is not empty.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.ArticleDetailsActivity;
import com.lorrobex.zctt.bean.TabBean;
import com.lorrobex.zctt.listener.AdapterInterface;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.ArrayList;

public class TabNewsAdapter extends RecyclerView.Adapter<TabNewsAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * The list is held by reference, and getItemCount calls size on it, so it must be non-null by
     * the time the RecyclerView asks for the count.
     */
    private ArrayList<TabBean> datas = null;

    private AdapterInterface adapterInterface;


    public TabNewsAdapter(Activity mActivity, ArrayList<TabBean> datas) {
        this.mActivity = mActivity;
        this.datas = datas;
    }

    /**
     * The reference is replaced and all rows are rebound at once, with no per-item change
     * notifications.
     */
    public void upDatas(ArrayList<TabBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mActivity, R.layout.item_news_picture, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final TabBean bean = datas.get(i);

        holder.itemTitleView.setText(bean.getPost_title());



        // Appending "" turns the cast number into text, so setText does not treat it as a resource
        // id.
        holder.countView.setText((int) bean.getPost_hits()+"");

        String published_time =  bean.getPublished_time();

        // An empty time leaves the field blank instead of showing only the label.
        if(Utils.isEmpty(published_time)){
            holder.timeView.setText("");
        }else{
            holder.timeView.setText("发布时间: "+published_time);
        }


        String image = bean.getImage();
        //图片
        if (Utils.isEmpty(image)) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            if (image.contains("http://") || image.contains("https://")) {
                ImageLoadUtil.loadImage(mActivity, holder.image, image);
            } else {
                String url = UrlConfigs.BASE_URL + "/" + image;
                ImageLoadUtil.loadImage(mActivity, holder.image, url);
            }
        }


        // The url is checked at click time, so tapping a row whose item has no url does nothing.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bean.getUrl();
                String title = bean.getPost_title();
                // The id is cast to int because the bundle stores it with putInt.
                int articleId = (int) bean.getId();
                if (!Utils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", articleId);
                    bundle.putString("title", title);
                    bundle.putString("url", url);
                    IntentUtil.jump(mActivity, ArticleDetailsActivity.class, bundle);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }


    /**
     * Looks up a row's views once when the row is inflated; imageView is the container that gets
     * hidden, and image is the picture inside it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout item;
        public TextView itemTitleView;
        public TextView countView;
        public TextView timeView;
        public ImageView image;
        public RelativeLayout imageView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = (LinearLayout) itemView.findViewById(R.id.itemView);
            itemTitleView = (TextView) itemView.findViewById(R.id.itemTitleView);
            countView = (TextView) itemView.findViewById(R.id.countView);
            timeView = (TextView) itemView.findViewById(R.id.timeView);
            image = (ImageView) itemView.findViewById(R.id.image);
            imageView = (RelativeLayout) itemView.findViewById(R.id.imageView);
        }
    }
}
