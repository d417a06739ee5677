/*
 * Drives a keyword search screen: the text box, a title/full-text toggle and four filter panels
 * (budget, time, region, type) feed search(), which builds a parameter map and hands it to the
 * presenter. Results come back through searchSuccess, which fills or extends the list. The entry
 * type from the intent, 2 when absent, decides which parameters are sent and which filter tabs are
 * hidden. Paging lives in page: every new search resets it to 1 and load-more increments it, and
 * searchSuccess uses page == 1 to choose between replacing and appending. Filter parameters are
 * added only while the filter panel is visible, and only for the panel chosen in current.
 */
package com.lorrobex.zctt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lorrobex.zctt.base.UrlConfigs;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SearchKeyAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.bean.SearchKeyBean;
import com.lorrobex.zctt.contact.SearchKeywordContact;
import com.lorrobex.zctt.fragment.SearchAddressFragment;
import com.lorrobex.zctt.fragment.SearchMoneyFragment;
import com.lorrobex.zctt.fragment.SearchTimeFragment;
import com.lorrobex.zctt.fragment.SearchTypeFragment;
import com.lorrobex.zctt.listener.EditTextChanged;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.SearchKeywordPresenter;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 关键词搜索主界面
 */
public class SearchKeywordActivity extends BaseActivity<SearchKeywordContact.presenter> implements SearchKeywordContact.view {
    @BindView(R.id.editView)
    protected EditTextView editView;
    @BindView(R.id.searchView)
    protected ImageView searchView;
    @BindView(R.id.deletView)
    protected ImageView deletView;
    @BindView(R.id.fragment_content)
    protected FrameLayout fragment_content;
    @BindView(R.id.screenGroupView)
    protected LinearLayout screenGroupView;
    @BindView(R.id.dataGroupView)
    protected LinearLayout dataGroupView;
    @BindView(R.id.resetView)
    protected TextView resetView;
    @BindView(R.id.confirmView)
    protected TextView confirmView;
    @BindView(R.id.searchTypeView)
    protected TextView searchTypeView;
    @BindView(R.id.titleSearchView)
    protected TextView titleSearchView;
    @BindView(R.id.allSearchView)
    protected TextView allSearchView;
    @BindView(R.id.selectedView)
    protected LinearLayout selectedView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    protected SmartRefreshLayout refreshView;
    @BindView(R.id.tvNull)
    protected TextView tvNull;
    /**
     * Array order is budget, time, region, type, the same index order as the fragments list, so
     * one index picks both a tab and its panel.
     */
    @BindViews({R.id.screenMoneyView, R.id.screenTimeView, R.id.screenAddressView, R.id.screenTypeView})
    protected TextView[] typeViews;

    /**
     * Index 0 to 3 into fragments and typeViews; search() and reset() read it to pick which panel
     * supplies or clears values.
     */
    private int current = 0;//筛选类型

    private ArrayList<Fragment> fragments;
    /**
     * Must always be the fragment now on screen, because switchFragment hides it before showing
     * the next one.
     */
    private Fragment currentFragment;//当前fragment
    private int type;//入口类型，2 为企业名录搜索

    private ArrayList<SearchKeyBean> datas;
    private SearchKeyAdapter adapter;

    /**
     * Either "title" or "all", set by titleChanged; sent as selectType only when type is 1.
     */
    private String searchType = "title";

    /**
     * One-based page number; sent as pageNum only when type is 1.
     */
    private int page = 1;

    @Override
    public SearchKeywordContact.presenter initPresenter() {
        return new SearchKeywordPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_keyword;
    }

    @Override
    protected void init() {
        setTitle("拆迁大师");
        // Read before initFragment, which uses it to hide tabs for type 2.
        type = getIntent().getIntExtra("INT", 2);

        initFragment();
        initRecyclerView();
        setWatch();

        // The box starts empty, so confirm starts disabled; the text watcher turns it on once text
        // is entered.
        confirmView.setEnabled(false);
    }

    //搜索框的内容变化监听
    private void setWatch() {
        editView.setTextWatcher(new EditTextChanged() {
            @Override
            public void TextChanged(String str) {
                // With no text the search and clear icons disappear and confirm is disabled, so
                // only a non-empty keyword can be confirmed.
                if (Utils.isEmpty(str)) {
                    searchView.setVisibility(View.GONE);
                    deletView.setVisibility(View.GONE);
                    confirmView.setEnabled(false);
                } else {
                    searchView.setVisibility(View.VISIBLE);
                    deletView.setVisibility(View.VISIBLE);
                    confirmView.setEnabled(true);
                }
            }
        });
    }

    //初始化内容装载 RecyclerView
    private void initRecyclerView() {
        datas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SearchKeyAdapter(mActivity, datas, R.layout.item_search_data);
        mRecyclerView.setAdapter(adapter);

        // Pull-to-refresh is off and RefreshListener is empty; only load-more at the bottom of the
        // list triggers requests.
        refreshView.setEnableRefresh(false);
        RefreshLayoutUtil.initSmartRefresh(refreshView, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
            }

            @Override
            public void LoadMoreListener() {
                // Moves to the next page, so searchSuccess sees page above 1 and appends instead
                // of replacing.
                page++;
                search(false);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                SearchKeyBean bean = datas.get(position);
                // The item id is cast to int for both the detail URL and the bundle, and the bean
                // title goes along as the page title.
                String url = UrlConfigs.BASE_URL + "/portal/article/getdetails/?id=" + (int) bean.getId();

                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", bean.getTitle());
                bundle.putInt("id", (int) bean.getId());
                IntentUtil.jump(mActivity, SubscriptionDetailsActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.resetView, R.id.confirmView, R.id.searchTypeView, R.id.deletView, R.id.screenView
            , R.id.screenMoneyView, R.id.screenTimeView, R.id.screenAddressView, R.id.screenTypeView
            , R.id.titleSearchView, R.id.allSearchView, R.id.searchView, R.id.exportView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchView://搜索
                // The search icon and confirm both start over from page 1 with isFirst true, while
                // titleChanged searches with isFirst false.
                page = 1;
                search(true);
                break;
            case R.id.deletView://清空文字
                editView.setText("");
                break;
            case R.id.confirmView://确定
                page = 1;
                search(true);
                break;
            case R.id.resetView://重置
                reset();
                break;
            case R.id.searchTypeView://查询全部还是查询标题
                selectedView.setVisibility(selectedView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.titleSearchView://查询标题
                titleChanged(1);
                break;
            case R.id.allSearchView://查询全部
                titleChanged(2);
                break;
            case R.id.screenView://筛选框
                // Opening or closing this panel also decides whether search() sends filter
                // parameters; the title/all selector is closed either way.
                screenGroupView.setVisibility(screenGroupView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                selectedView.setVisibility(View.GONE);
                break;
            case R.id.screenMoneyView://筛选内容为预算
                setViewChange(0);
                break;
            case R.id.screenTimeView://筛选内容为时间
                setViewChange(1);
                break;
            case R.id.screenAddressView://筛选内容为地址
                setViewChange(2);
                break;
            case R.id.screenTypeView://筛选内容为类型
                setViewChange(3);
                break;
            case R.id.exportView://数据导出界面
                IntentUtil.jump(mActivity, DataExportActivity.class);
                break;
        }
    }

    /**
     * 搜索成功，处理返回数据
     */
    @Override
    public void searchSuccess(ArrayList<SearchKeyBean> listData) {
        // Ends the load-more animation first, whichever branch follows.
        RefreshLayoutUtil.RefreshFinish(refreshView);//关闭刷新
        // Page 1 replaces the list; an empty first page shows tvNull and hides the list without
        // touching datas.
        if (page == 1) {//如果是第一页
            if (listData != null && listData.size() > 0) {//如果有数据
                datas = listData;
                adapter.refresh(datas);
                tvNull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {//没数据
                tvNull.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended to the current list and the adapter is refreshed with the
            // combined list.
            datas.addAll(listData);
            adapter.refresh(datas);
        }
        // Every successful search closes the filter panel, so the next search sends no filter
        // values until it is reopened.
        screenGroupView.setVisibility(View.GONE);
        dataGroupView.setVisibility(View.VISIBLE);
    }

    //标题改变点击
    private void titleChanged(int type) {
        // Changing mode restarts at page 1 and searches straight away when the box holds a
        // keyword.
        page = 1;
        if (type == 1) {//是标题查询
            searchType = "title";
            searchTypeView.setText("标题搜索");
            titleSearchView.setTextColor(mActivity.getResources().getColor(R.color.blue));
            allSearchView.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
            selectedView.setVisibility(View.GONE);
        } else {//全文查询
            searchType = "all";
            searchTypeView.setText("全文搜索");
            allSearchView.setTextColor(mActivity.getResources().getColor(R.color.blue));
            titleSearchView.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
            selectedView.setVisibility(View.GONE);
        }
        search(false);
    }

    //开始搜索
    private void search(boolean isFirst) {
        String key = editView.getText().toString();//搜索关键词
        // An empty keyword sends no request and leaves the list unchanged; a load-more ends.
        if (Utils.isEmpty(key)) {
            RefreshLayoutUtil.RefreshFinish(refreshView);
            return;
        }
        Map params = new HashMap<>();
        // Type 1 sends selectType, searchvalue and pageNum; any other type sends only searchname
        // plus optional budget or region filters, with no page number.
        if (type == 1) {
            params.put("selectType", searchType);
            params.put("searchvalue", key);
            params.put("pageNum", page + "");
            if (screenGroupView.getVisibility() == View.VISIBLE) {//处于筛选状态，加入筛选参数
                // Example: with the panel open and current at 1, only publishtime from the time
                // panel is added, and the other panels' values are ignored.
                switch (current) {
                    case 0://需要获取预算
                        SearchMoneyFragment moneyFragment = (SearchMoneyFragment) fragments.get(0);
                        params.put("minprice", moneyFragment.getStartPrice());//开始价格
                        params.put("maxprice", moneyFragment.getEndPrice());//结束价格
                        break;
                    case 1://需要获取时间
                        SearchTimeFragment timeFragment = (SearchTimeFragment) fragments.get(1);
                        params.put("publishtime", timeFragment.getTime());//发布时间
                        break;
                    case 2://需要获取区域
                        SearchAddressFragment addressFragment = (SearchAddressFragment) fragments.get(2);
                        params.put("scope", addressFragment.getItem());//区域
                        break;
                    case 3://需要获取事务类型
                        SearchTypeFragment typeFragment = (SearchTypeFragment) fragments.get(3);
                        params.put("subtype", typeFragment.getItem());//事务类型
                        break;
                }
            }
        } else {
            params.put("searchname", key);
            if (screenGroupView.getVisibility() == View.VISIBLE) {//处于筛选状态，加入筛选参数
                // Only budget (0) and region (2) apply here; for type 2 the time and type tabs are
                // hidden in initFragment.
                switch (current) {
                    case 0://需要获取预算
                        SearchMoneyFragment moneyFragment = (SearchMoneyFragment) fragments.get(0);
                        params.put("minprice", moneyFragment.getStartPrice());//开始价格
                        params.put("maxprice", moneyFragment.getEndPrice());//结束价格
                        break;
                    case 2://需要获取区域
                        SearchAddressFragment addressFragment = (SearchAddressFragment) fragments.get(2);
                        params.put("scope", addressFragment.getItem());//区域
                        break;
                }
            }
        }
        // isFirst is passed through unchanged; what it changes is up to the presenter.
        presenter.searchData(mActivity, params, type, isFirst);
    }

    //切换筛选方式
    private void setViewChange(int type) {
        // Picking a tab opens the filter panel if it is closed.
        if (screenGroupView.getVisibility() == View.GONE)
            screenGroupView.setVisibility(View.VISIBLE);

        // Exactly one tab ends up selected, the one matching the chosen index.
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setSelected(i == type);
        }
        current = type;
        switchFragment(fragments.get(current));
    }

    //重置筛选
    private void reset() {
        // Only the panel on screen is reset; the other panels keep their values.
        switch (current) {
            case 0://预算重置
                SearchMoneyFragment moneyFragment = (SearchMoneyFragment) fragments.get(0);
                moneyFragment.resetData();
                break;
            case 1://时间重置
                SearchTimeFragment timeFragment = (SearchTimeFragment) fragments.get(1);
                timeFragment.resetData();
                break;
            case 2://区域重置
                SearchAddressFragment addressFragment = (SearchAddressFragment) fragments.get(2);
                addressFragment.resetData();
                break;
            case 3://事务类型重置
                SearchTypeFragment typeFragment = (SearchTypeFragment) fragments.get(3);
                typeFragment.resetData();
                break;
        }
    }

    //初始化预算、时间、区域、类型筛选的项
    private void initFragment() {
        // Only the budget panel is added at start; the others are added by switchFragment the
        // first time they are chosen.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SearchMoneyFragment moneyFragment = new SearchMoneyFragment();
        SearchTimeFragment timeFragment = new SearchTimeFragment();
        SearchAddressFragment addressFragment = new SearchAddressFragment();
        SearchTypeFragment typeFragment = new SearchTypeFragment();
        fragments = new ArrayList<>();
        fragments.add(moneyFragment);
        fragments.add(timeFragment);
        fragments.add(addressFragment);
        fragments.add(typeFragment);
        // Type 2 also hides the time and type tabs and the title/all selector.
        if (type == 2) {//企业名录
            editView.setHint("中标企业名称");
            typeViews[1].setVisibility(View.GONE);
            typeViews[3].setVisibility(View.GONE);
            searchTypeView.setVisibility(View.GONE);
        }
        // Matches current's starting value of 0, so the budget tab and panel start selected
        // together.
        typeViews[0].setSelected(true);
        transaction.add(R.id.fragment_content, moneyFragment);
        currentFragment = moneyFragment;
        transaction.commit();
    }

    /**
     * 改变fragment
     *
     * @param targetFragment 目标fragment
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A panel is added only the first time; after that it is just shown, so it is never added
        // twice.
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_content, targetFragment).commit();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commit();
        }
        // Updated after the commit call so the next switch hides this panel.
        currentFragment = targetFragment;
    }
}
