/*
 * Lists system notices in a pull-to-refresh RecyclerView with load-more turned off. init builds
 * the list and asks the presenter for data. A pull, or a return with RESULT_OK from a screen
 * started with request code 1, repeats the same request. getMsgDataSuccess ends any running
 * refresh, then either shows the list with the new data or hides it and shows the empty-state
 * text.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SystemNoticeAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.SystemMsgBean;
import com.lorrobex.zctt.contact.SystemMsgContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.SystemMsgPresenter;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SystemNoticeActivity extends BaseActivity<SystemMsgContact.presenter> implements SystemMsgContact.view{

    @Override
    protected int setLayout() {
        return R.layout.activity_system_notice;
    }

    @Override
    public SystemMsgContact.presenter initPresenter() {
        return new SystemMsgPresenter(this);
    }
    @BindView(R.id.refreshView)
    protected SmartRefreshLayout refreshView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tvNull)
    protected TextView tvNull;

    private ArrayList<SystemMsgBean> datas;
    private SystemNoticeAdapter adapter;

    @Override
    protected void init() {
        setTitle("系统通知");
        initRecyclerView();

        presenter.getMsgData(mActivity, false);
    }

    private void initRecyclerView() {
        // Only the refresh callback does any work; load-more is disabled right after this, so the
        // second callback stays empty.
        RefreshLayoutUtil.initSmartRefresh(refreshView, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                presenter.getMsgData(mActivity, false);
            }

            @Override
            public void LoadMoreListener() {

            }
        });
        refreshView.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        datas = new ArrayList<>();
        // The adapter starts with an empty list, and data reaches it later through refresh().
        adapter = new SystemNoticeAdapter(mActivity, datas, R.layout.item_system_msg);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 1){
            presenter.getMsgData(mActivity, false);
        }
    }

    @Override
    public void getMsgDataSuccess(ArrayList<SystemMsgBean> datas) {
        // Finishes the refresh animation only when one is running, for example after a pull.
        if(refreshView.isRefreshing()){
            refreshView.finishRefresh();
        }
        // A null or empty reply switches to the empty-state text and leaves the adapter untouched.
        if(datas != null && datas.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
            // The field is replaced with the presenter's list, and that same list is handed to the
            // adapter.
            this.datas = datas;
            adapter.refresh(this.datas);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
        }
    }
}
