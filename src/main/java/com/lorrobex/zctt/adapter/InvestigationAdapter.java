/*
 * Mixes two row types in one RecyclerView: a single banner header, present only when bannerDatas
 * is non-empty, then one row per InvestigationBean, so every item position is shifted by
 * headerCount. The banner's ViewPager is captured when its row binds. A main-thread Handler then
 * advances it every BANNER_DELAY ms after startBanner and until stopBanner. scheduleBanner is the
 * one place that posts the task, and it removes any pending post first, so at most one is queued.
 * upDate swaps both lists and rebinds everything, which rebuilds the banner pages.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.SubscriptionDetailsActivity;
import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.bean.BannerBean;
import com.lorrobex.zctt.bean.InvestigationBean;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list: an auto-scrolling banner at position 0 (when there are banners), then the items.
 * An item opens its article page in SubscriptionDetailsActivity.
 */
public class InvestigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_ITEM = 1;
    private static final long BANNER_DELAY = 3000;

    private Activity mActivity;
    private ArrayList<InvestigationBean> datas;
    private List<BannerBean> bannerDatas;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pager of the most recently bound banner row. It is null until one binds and stays set after
     * that row scrolls away.
     */
    private ViewPager bannerPager;
    /**
     * Set by startBanner and cleared by stopBanner; scheduleBanner posts nothing while it is
     * false.
     */
    private boolean bannerRunning = false;
    private final Runnable bannerTask = new Runnable() {
        @Override
        public void run() {
            if (bannerPager != null && bannerPager.getAdapter() != null && bannerPager.getAdapter().getCount() > 1) {
                // Moves to the next page and wraps around: with 3 pages, page 2 goes to (2+1)%3 =
                // 0.
                bannerPager.setCurrentItem((bannerPager.getCurrentItem() + 1) % bannerPager.getAdapter().getCount());
            }
            // Reschedules itself, so the loop runs until stopBanner is called or a condition in
            // scheduleBanner fails.
            scheduleBanner();
        }
    };

    public InvestigationAdapter(Activity mActivity, ArrayList<InvestigationBean> datas, List<BannerBean> bannerDatas) {
        this.mActivity = mActivity;
        this.datas = datas;
        this.bannerDatas = bannerDatas;
    }

    public void upDate(ArrayList<InvestigationBean> datas, List<BannerBean> bannerDatas) {
        this.datas = datas;
        this.bannerDatas = bannerDatas;
        notifyDataSetChanged();
    }

    public void startBanner() {
        bannerRunning = true;
        scheduleBanner();
    }

    public void stopBanner() {
        bannerRunning = false;
        handler.removeCallbacks(bannerTask);
    }

    private void scheduleBanner() {
        // Dropping any pending post first keeps repeated starts or rebinds from stacking timers.
        handler.removeCallbacks(bannerTask);
        // Needs a bound pager and at least two banners; with one banner there is nothing to
        // rotate.
        if (bannerRunning && bannerPager != null && bannerCount() > 1) {
            handler.postDelayed(bannerTask, BANNER_DELAY);
        }
    }

    private int bannerCount() {
        return bannerDatas == null ? 0 : bannerDatas.size();
    }

    private int headerCount() {
        return bannerCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With banners, position 0 is the banner and the rest are items; without banners, every
        // position is an item.
        return position < headerCount() ? TYPE_BANNER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: 3 banners and 10 items give 11 rows; no banners and 10 items give 10.
        return headerCount() + (datas == null ? 0 : datas.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == TYPE_BANNER) {
            return new BannerHolder(inflater.inflate(R.layout.item_investigation_banner, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_news_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BannerHolder) {
            bannerPager = ((BannerHolder) viewHolder).bannerPager;
            // The pager gets a copy of the list, so its pages change only when this row binds
            // again. bannerDatas is non-null here, because a banner row exists only when the list
            // has entries.
            bannerPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(bannerDatas)));
            // Starts the timer if startBanner already ran before the pager existed.
            scheduleBanner();
            return;
        }
        ItemHolder holder = (ItemHolder) viewHolder;
        // Shifts past the header: with a banner, position 1 reads datas[0].
        final InvestigationBean bean = datas.get(position - headerCount());
        holder.itemTitleView.setText(bean.getPost_title());
        holder.countView.setText((int) bean.getPost_hits() + "");
        String time = bean.getPublished_time();
        holder.timeView.setText(Utils.isEmpty(time) ? "" : "发布时间: " + time);
        String image = bean.getThumbnail();
        // An empty thumbnail hides the image container and a filled one shows it again, since a
        // recycled holder may carry the previous row's state.
        if (Utils.isEmpty(image)) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // Thumbnails resolve under /upload/, unlike banner images, which resolve under the
            // root.
            ImageLoadUtil.loadImage(mActivity, holder.image, imageUrl(image, "/upload/"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes into both the url and the bundle; for example, id 57 opens BASE_URL
                // + /portal/article/getdetails?id=57 with 57 stored under "id".
                int id = (int) bean.getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlConfigs.BASE_URL + "/portal/article/getdetails?id=" + id);
                bundle.putString("title", bean.getPost_title());
                bundle.putInt("id", id);
                IntentUtil.jump(mActivity, SubscriptionDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Absolute urls are kept; a relative path gets the site root plus prefix.
     */
    private static String imageUrl(String image, String prefix) {
        // Example: abc.jpg with prefix /upload/ becomes BASE_URL + /upload/abc.jpg.
        if (image.startsWith("http://") || image.startsWith("https://")) {
            return image;
        }
        return UrlConfigs.BASE_URL + prefix + image;
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private final List<BannerBean> banners;

        BannerPagerAdapter(List<BannerBean> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the match is by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String image = banners.get(position).getImage();
            if (!Utils.isEmpty(image)) {
                ImageLoadUtil.loadImage(mActivity, imageView, imageUrl(image, "/"));
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        ViewPager bannerPager;

        BannerHolder(View itemView) {
            super(itemView);
            bannerPager = (ViewPager) itemView.findViewById(R.id.bannerPager);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView itemTitleView;
        TextView countView;
        TextView timeView;
        /**
         * The view hidden when there is no thumbnail; image below is the view the thumbnail loads
         * into.
         */
        View imageView;
        ImageView image;

        ItemHolder(View itemView) {
            super(itemView);
            itemTitleView = (TextView) itemView.findViewById(R.id.itemTitleView);
            countView = (TextView) itemView.findViewById(R.id.countView);
            timeView = (TextView) itemView.findViewById(R.id.timeView);
            imageView = itemView.findViewById(R.id.imageView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
