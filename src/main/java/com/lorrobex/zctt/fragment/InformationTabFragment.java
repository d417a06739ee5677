/*
 * Shows one category's news as a paged list. newInstance stores the category id in the arguments,
 * and init reads it back and sets up an empty list, the adapter and refresh callbacks. firstLoad
 * requests page 1 with a loading indicator. Refresh resets to page 1 and load-more advances the
 * page; getDataSuccess replaces or appends depending on the current page.
 */
package com.lorrobex.zctt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.TabNewsAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.bean.TabBean;
import com.lorrobex.zctt.contact.InformationTabContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.TabPresenter;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InformationTabFragment extends BaseFragment<InformationTabContact.presenter> implements InformationTabContact.view {


    @BindView(R.id.mRefreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    private ArrayList<TabBean> datas;

    /**
     * Page number sent with each request; getDataSuccess also reads it to choose between replacing
     * and appending.
     */
    private int page = 1;

    private TabNewsAdapter adapter;


    /**
     * Stays 0 if the fragment was created without arguments, since init only reads it when
     * getArguments() returns a bundle.
     */
    private int category_id;

    public static InformationTabFragment newInstance(int category_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("INT", category_id);
        InformationTabFragment fragment = new InformationTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tab;
    }


    @Override
    public InformationTabContact.presenter initPresenter() {
        return new TabPresenter(this);
    }

    @Override
    protected void init() {
        setNoTitle();

        Bundle args = getArguments();
        if (args != null) {
            category_id = args.getInt("INT");
        }

        datas = new ArrayList<>();
        initRecyclerView(datas);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getData(true);
    }

    private void getData(boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(category_id));
        // Both values go as strings: with page 3 and category 12 the request carries page "3" and
        // category_id "12".
        params.put("page", String.valueOf(page));
        presenter.getData(mActivity, params, showLoading);
    }


    private void initRecyclerView(ArrayList<TabBean> datas) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TabNewsAdapter(mActivity, datas);
        mRecyclerView.setAdapter(adapter);

        initSmartRefresh(mRefreshLayout, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                page = 1;
                getData(false);
            }

            @Override
            public void LoadMoreListener() {
                // The page is raised before the request, so a load-more from page 2 fetches page
                // 3.
                page++;
                getData(false);
            }
        });
    }

    @Override
    public void getDataSuccess(ArrayList<TabBean> datas) {
        // Ends the refresh or load animation before the result is checked, so it also stops when
        // the result is null.
        RefreshLayoutUtil.RefreshFinish(mRefreshLayout);
        if (datas != null) {
            // On page 1 the returned list becomes the backing list itself; later pages are added
            // to it, so pages 1 and 2 of ten items each give the adapter twenty.
            if (page == 1) {
                this.datas = datas;
                adapter.upDatas(this.datas);
            } else {
                this.datas.addAll(datas);
                adapter.upDatas(this.datas);
            }
        }
    }
}
