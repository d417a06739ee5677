/*
 * Lists either browsing history or shared articles page by page, chosen by the "INT" intent extra
 * (1 for history, any other value for shares). Each request sends the current page through the
 * presenter. getHistorySuccess replaces the list on page 1 and appends on later pages. The refresh
 * layout's pull and load-more callbacks reset or advance the page. Tapping a row that has a URL
 * opens ArticleDetailsActivity.
 */
package com.lorrobex.zctt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.MyBrowseAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.bean.MyHistoryBean;
import com.lorrobex.zctt.contact.MyBrowseContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.MyBrowsePresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.lorrobex.zctt.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBrowseActivity extends BaseActivity<MyBrowseContact.presenter> implements MyBrowseContact.view {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    /**
     * The list shown by browseAdapter: it is replaced by a page-1 result and extended by later
     * pages.
     */
    private ArrayList<MyHistoryBean> browseDatas;
    private int type;
    private MyBrowseAdapter browseAdapter;
    @BindView(R.id.refreshView)
    protected SmartRefreshLayout refreshView;
    @BindView(R.id.tvNull)
    protected TextView tvNull;
    /**
     * A 1-based page number sent as the "page" parameter. Refresh resets it to 1, and load more
     * increments it before asking.
     */
    protected int page ;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_browse;
    }

    @Override
    public MyBrowseContact.presenter initPresenter() {
        return new MyBrowsePresenter(this);
    }

    @Override
    protected void init() {
        // With no extra the default is 1, so the screen falls back to history.
        type = getIntent().getIntExtra("INT", 1);
        initFresh();
        if (type == 1) {
            setTitle("我的浏览");
            page = 1;
            // The first load passes isRefresh true, while the pull and load-more callbacks below
            // pass false.
            getHistory(true);
        } else {
            setTitle("我的分享");
            page = 1;
            getShare(true);
        }
        initRecycler();
    }

    private void initFresh() {
        RefreshLayoutUtil.initSmartRefresh(refreshView, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                // A refresh restarts from page 1, so the result replaces the list instead of being
                // appended.
                page = 1;
                if (type==1){
                    getHistory(false);
                }else {
                    getShare(false);
                }
            }

            @Override
            public void LoadMoreListener() {
                // For example, after page 1 the next request asks for page 2, and
                // getHistorySuccess appends that result.
                page++;
                if (type==1){
                    getHistory(false);
                }else {
                    getShare(false);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void getShare(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        presenter.getShareData(mActivity, map,isRefresh);
    }

    private void getHistory(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        presenter.getHistoryData(mActivity, map,isRefresh);
    }

    private void initRecycler() {
        browseDatas = new ArrayList<>();
        browseAdapter = new MyBrowseAdapter(mActivity, browseDatas, R.layout.item_news_picture);
        mRecyclerView.setAdapter(browseAdapter);
        browseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes browseDatas, which is the list last given to the adapter. Rows
                // with an empty url do nothing when tapped.
                MyHistoryBean bean = browseDatas.get(position);
                String url = bean.getUrl();
                if (!Utils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    // The id is cast to int to go in the bundle, under the keys id, title and url.
                    bundle.putInt("id", (int) bean.getId());
                    bundle.putString("title", bean.getPost_title());
                    bundle.putString("url", url);
                    IntentUtil.jump(mActivity, ArticleDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void getHistorySuccess(ArrayList<MyHistoryBean> browseDatas) {
        // Both indicators are checked and stopped, so whichever gesture started the request has
        // its spinner finished.
        if (refreshView.isLoading()) {
            refreshView.finishLoadMore();
        }
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        // On page 1 a null or empty result shows tvNull and hides the list. Later pages append: 10
        // rows plus a page-2 result of 10 gives 20 rows.
        if (page==1){
            if (browseDatas!=null&&browseDatas.size()>0){
                tvNull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                this.browseDatas = browseDatas;
                browseAdapter.refresh(this.browseDatas);
            }else {
                tvNull.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }else {
            this.browseDatas.addAll(browseDatas);
            browseAdapter.refresh(this.browseDatas);
        }

    }
}
