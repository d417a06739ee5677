/*
 * Shows a paged list of the user's questions, filtered by the type given to newInstance, and opens
 * MyQuestionsActivity for a tapped item or from the questionsView button. init reads the type,
 * builds the refresh layout and the recycler, then requests page 1. Pull-to-refresh resets page to
 * 1 and load-more increments it, and every request goes through the presenter. The presenter
 * answers through getQuestionSuccess or getQuestionError. Both close whatever refresh or load
 * indicator is running, and success either replaces or extends the shared datas list depending on
 * page.
 */
package com.lorrobex.zctt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.activity.MyQuestionsActivity;
import com.lorrobex.zctt.adapter.MyProblemAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.bean.MyQuestionsBean;
import com.lorrobex.zctt.contact.MyProblemFragmentContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.MyProblemFragmentPresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心问题
 */

public class MyProblemFragment extends BaseFragment<MyProblemFragmentContact.presenter> implements MyProblemFragmentContact.view {
    @BindView(R.id.refreshView)
    protected SmartRefreshLayout refreshView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.questionsView)
    protected RelativeLayout questionsView;
    @BindView(R.id.tvNull)
    protected TextView tvNull;

    private int type; //1 全部 2 未回答 3 已回答
    /**
     * Page of the request in flight. getQuestionSuccess reads it to choose between replacing and
     * appending, so it must be set before each request goes out.
     */
    private int page;
    private MyProblemAdapter adapter;
    /**
     * List the adapter shows and the item click handler indexes by position. It is reassigned
     * whenever a page 1 result arrives.
     */
    private List<MyQuestionsBean.ListBean> datas;

    @Override
    public MyProblemFragmentContact.presenter initPresenter() {
        return new MyProblemFragmentPresenter(this);
    }

    /**
     * Stores type under the key "INT", which init reads back with 1 as the default when the key is
     * absent.
     */
    public static MyProblemFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("INT", type);
        MyProblemFragment fragment = new MyProblemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_problem;
    }

    @Override
    protected void init() {
        setNoTitle();
        // getArguments() is null unless arguments were set, so a fragment not created through
        // newInstance throws here.
        type = getArguments().getInt("INT", 1);
        // Builds datas and the adapter before the first request, so a result has a list and
        // adapter to land in.
        initRecycler();
        page = 1;
        getData(page, type, true);
    }

    /**
     * Every request sends page. answer is "0" for type 2 and "1" for type 3, and type 1 sends no
     * answer filter. Any other type sends no request at all.
     */
    private void getData(int page, int type, boolean isShowLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        switch (type) {
            case 2:
                map.put("answer", "0");
                presenter.getQuestionData(mActivity, map, type, isShowLoad);
                break;
            case 3:
                map.put("answer", "1");
                presenter.getQuestionData(mActivity, map, type, isShowLoad);
                break;
            case 1:
                presenter.getQuestionData(mActivity, map, type, isShowLoad);
                break;
        }
    }

    /**
     * Reloads from page 1 without the loading indicator. The type argument is used for this
     * request only and does not change the type field that refresh and load-more use.
     */
    public void getData(int type) {
        page = 1;
        getData(page, type, false);
    }

    private void initRecycler() {
        RefreshLayoutUtil.initSmartRefresh(refreshView, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                page = 1;
                getData(page, type, false);
            }

            @Override
            public void LoadMoreListener() {
                // Advances before requesting, and getQuestionError rolls it back if this load
                // fails.
                page = page + 1;
                getData(page, type, false);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // datas and the adapter start out on the same empty list.
        datas = new ArrayList<>();
        adapter = new MyProblemAdapter(mActivity, datas, R.layout.item_problem);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Reads the datas field at click time, so it follows a list swapped in by
                // getQuestionSuccess. The bean is passed under "data" with request code 1.
                MyQuestionsBean.ListBean bean = datas.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                IntentUtil.jumpRusult(mActivity, MyQuestionsActivity.class, bundle, 1);
            }
        });
    }

    @OnClick({R.id.questionsView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.questionsView:
                // Same activity and request code as an item click, but with no data bundle.
                IntentUtil.jumpRusult(mActivity, MyQuestionsActivity.class, 1);
                break;
        }
    }

    @Override
    public void getQuestionSuccess(List<MyQuestionsBean.ListBean> datas) {
        // Closes whichever indicator started this request. A first load from init has neither
        // running, so both checks are skipped.
        if (refreshView.isLoading())
            refreshView.finishLoadMore();
        if (refreshView.isRefreshing())
            refreshView.finishRefresh();

        // Page 1 replaces the list with the response, and later pages append to it. Example: page
        // 2 with 10 items after 10 items on page 1 leaves 20 items.
        if (page == 1) {
            this.datas = datas;
            adapter.refresh(this.datas);
        } else {
            this.datas.addAll(datas);
            adapter.refresh(this.datas);
        }
    }

    @Override
    public void getQuestionError() {
        if (refreshView.isRefreshing())
            refreshView.finishRefresh();
        if (refreshView.isLoading()) {
            refreshView.finishLoadMore();
            // Only a failed load-more rolls page back. If page 3 fails, page returns to 2 and the
            // next load-more asks for 3 again, while a failed refresh leaves page at 1.
            page = page - 1;
        }
    }
}
