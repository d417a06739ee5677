/*
 * Loads the user's subscription list page by page through the presenter and shows it in a
 * RecyclerView inside a pull-to-refresh layout. Every request goes through getListData, which
 * records the time filter and sends it with the current page. The page and time fields are shared
 * with getDataSuccess and the load-more handler. A page 1 result replaces the list and toggles the
 * empty view, while later pages are appended. Picking a date, returning OK from the keyword
 * screen, or pulling to refresh restarts at page 1, and tapping an item opens its detail page.
 */
package com.lorrobex.zctt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.SubscriptionDetailsActivity;
import com.lorrobex.zctt.activity.SubscriptionKeyWordActivity;
import com.lorrobex.zctt.adapter.SubscriptionCenterAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.bean.SubscriptionBean;
import com.lorrobex.zctt.contact.SubscriptionCenterContact;
import com.lorrobex.zctt.listener.ShowWindowInterface;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.SubscriptionCenterPresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionCenterFragment extends BaseFragment<SubscriptionCenterContact.presenter> implements SubscriptionCenterContact.view {


    @BindView(R.id.refreshView)
    protected SmartRefreshLayout refreshView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tvNull)
    protected TextView tvNull;
    @BindView(R.id.timeView)
    protected TextView timeView;


    private SubscriptionCenterAdapter adapter;

    private ArrayList<SubscriptionBean> datas;

    /**
     * Incremented before a load-more request and reset to 1 before the others. When getDataSuccess
     * reads it, it decides whether the response replaces or extends the list.
     */
    private int page = 1;
    /**
     * The time filter of the last request, which load-more sends again.
     */
    private String time = "";

    @Override
    public SubscriptionCenterContact.presenter initPresenter() {
        return new SubscriptionCenterPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_subscription;
    }

    @Override
    protected void init() {
        setNoBack();
        setTitle("我的订阅");
        // The first request goes out with no time filter and with the isLoading flag set, while
        // the refresh and load-more gestures pass false.
        getListData("", true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SubscriptionCenterAdapter(mActivity, datas = new ArrayList<>(), R.layout.item_news_picture);
        mRecyclerView.setAdapter(adapter);
        RefreshLayoutUtil.initSmartRefresh(refreshView, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                // Pull-to-refresh drops any picked date and starts over with an empty filter.
                // Load-more keeps the stored filter, so after a date pick, page 2 is requested
                // with that same date.
                page = 1;
                getListData("", false);
            }

            @Override
            public void LoadMoreListener() {
                page++;
                getListData(time, false);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // This reads the field rather than a captured list, so it sees whichever list
                // getDataSuccess last swapped in.
                SubscriptionBean bean = datas.get(position);
                // The id is cast to int for both the URL and the bundle, so an id of 12 gives the
                // base URL followed by "/portal/article/getdetails?id=12".
                String result = UrlConfigs.BASE_URL + "/portal/article/getdetails?id=" + (int) bean.getId();
                Bundle bundle = new Bundle();
                bundle.putString("url", result);
                bundle.putString("title", bean.getTitle());
                bundle.putInt("id", (int) bean.getId());
                IntentUtil.jump(mActivity, SubscriptionDetailsActivity.class, bundle);

            }
        });
    }


    @OnClick({R.id.keyView, R.id.timeView})
    protected void onClick(View view) {

        switch (view.getId()) {
            case R.id.keyView:
                /**
                 * 关键词
                 */
                IntentUtil.jumpFragmentRusult(mActivity, this, SubscriptionKeyWordActivity.class, 1);
                break;
            case R.id.timeView:
                //时间 选择器
                ShowSelectorUtils.showTimeSelector(mActivity, new ShowWindowInterface() {
                    @Override
                    public void ShowSelectorData(Date data, View view) {
                        // The picked date is formatted by TimeUtil and sent as the time filter,
                        // from page 1.
                        page = 1;
                        //请求
                        getListData(TimeUtil.getDate(data.getTime()), true);

                    }
                });
                break;
        }
    }

    /**
     * 未登陆
     */
    @Override
    public void loginError() {
        tvNull.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // Disabling both gestures stops refresh and load-more from sending requests while the
        // not-logged-in view shows.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
    }

    /**
     * 获取数据
     */
    @Override
    public void getDataSuccess(ArrayList<SubscriptionBean> data) {
        RefreshLayoutUtil.RefreshFinish(refreshView);
        if (page == 1) {
            if (data != null && data.size() > 0) {
                tvNull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                tvNull.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // Page 1 swaps the field to the presenter's list instead of copying into the old one,
            // and the adapter then gets whichever list is current.
            datas = data;
        } else {
            datas.addAll(data);
        }
        adapter.refresh(datas);
    }

    //请求
    private void getListData(String time, boolean isLoading) {
        this.time = time;
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        map.put("page", page + "");
        presenter.getListData(mActivity, map, isLoading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 reloads, restarting from page 1 with no time
        // filter.
        if (mActivity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                // 关键词
                page = 1;
                getListData("", true);
            }
        }
    }


}
