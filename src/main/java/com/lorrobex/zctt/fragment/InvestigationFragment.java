/*
 * Shows a list with a banner header. firstLoad requests banners, getBannerDataSuccess stores them
 * and then requests the list, and getDataSuccess hands both to the adapter. Pull-to-refresh
 * fetches only the list again and reuses the stored banners, and load-more is switched off. The
 * adapter's banner starts in onStart and stops in onStop, and the search view opens
 * SearchKeywordActivity.
 */
package com.lorrobex.zctt.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.SearchKeywordActivity;
import com.lorrobex.zctt.adapter.InvestigationAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.bean.BannerBean;
import com.lorrobex.zctt.bean.InvestigationBean;
import com.lorrobex.zctt.contact.InvestigationContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.InvestigationPresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvestigationFragment extends BaseFragment<InvestigationContact.presenter> implements InvestigationContact.view {


    @BindView(R.id.searchView)
    protected LinearLayout searchView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    protected SmartRefreshLayout mRefreshLayout;

    private InvestigationAdapter adapter;
    private ArrayList<InvestigationBean> datas;
    /**
     * Starts empty and is replaced once the banner request succeeds; the list is only requested
     * after that, so the first list shown already has its banners.
     */
    private List<BannerBean> bannerDatas;

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getBannerData(mActivity, true);
    }

    @Override
    public InvestigationContact.presenter initPresenter() {
        return new InvestigationPresenter(this);
    }


    @Override
    protected void init() {
        setNoTitle();
        initRecyclerView();
    }


    private void initRecyclerView() {
        // The load-more callback is empty because loading more is turned off just below.
        RefreshLayoutUtil.initSmartRefresh(mRefreshLayout, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                presenter.getData(mActivity, false);
            }

            @Override
            public void LoadMoreListener() {
            }
        });
        datas = new ArrayList<>();
        bannerDatas = new ArrayList<>();
        //不开启上拉加载功能
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with the two empty lists; real data arrives later through upDate.
        adapter = new InvestigationAdapter(mActivity, datas, bannerDatas);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.searchView})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchView:
                IntentUtil.jump(mActivity, SearchKeywordActivity.class, 1);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // adapter is only created in init, so these checks skip the banner while it does not exist
        // yet.
        if (adapter != null) {
            adapter.startBanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.stopBanner();
        }
    }

    @Override
    public void getDataSuccess(ArrayList<InvestigationBean> datas) {
        RefreshLayoutUtil.RefreshFinish(mRefreshLayout);
        if (datas != null) {
            this.datas = datas;
            // A null result leaves the current list and banners on screen.
            adapter.upDate(this.datas, bannerDatas);
        }
    }

    @Override
    public void getPopularDataSuccess(ArrayList<InvestigationBean> datas) {
        // Only the field is replaced; the adapter is not told, so nothing on screen changes until
        // the next upDate.
        this.datas = datas;
    }

    @Override
    public void getBannerDataSuccess(ArrayList<BannerBean> bannerDatas) {
        this.bannerDatas = bannerDatas;
        presenter.getData(mActivity, true);
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_main_investigation;
    }
}
