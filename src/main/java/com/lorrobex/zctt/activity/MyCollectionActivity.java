/*
 * Shows the user's favourite articles in one list with no paging, and removes several of them at
 * once. The list reloads in onResume, on pull-to-refresh and after a successful cancel, and every
 * load result leaves edit mode. A top-right button toggles edit mode. While it is on, rows carry a
 * selected flag and the deletView bar sends the selected ids to the presenter.
 */
package com.lorrobex.zctt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.MyCollectionAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.MyCollectionBean;
import com.lorrobex.zctt.contact.MyCollectionContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.MyCollectionPresenter;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity<MyCollectionContact.presenter> implements MyCollectionContact.view {
    @BindView(R.id.refreshView)
    protected SmartRefreshLayout refreshView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tvNull)
    protected TextView tvNull;
    @BindView(R.id.deletView)
    protected RelativeLayout deletView;
    private ArrayList<MyCollectionBean> datas;
    private MyCollectionAdapter adapter;
    /**
     * Whether the list is in selection mode. It is kept in step with adapter.setEdit and with
     * deletView's visibility.
     */
    private boolean isEdit=false;

    @Override
    protected int setLayout() {
        // Shares the browse screen's layout. That layout must also contain deletView, because this
        // screen's binding requires it.
        return R.layout.activity_my_browse;
    }

    @Override
    public MyCollectionContact.presenter initPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    protected void init() {
        setTitle("我的收藏");
        initRecyclerView();
        UiUtils.initRightTopView(mActivity, rightView, R.mipmap.edit, "",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (isEdit){
                    isEdit = false;
                    adapter.setEdit(isEdit);
                    deletView.setVisibility(View.GONE);
                }else {
                    // Entering edit mode first clears every row's selected flag, so choices left
                    // from an earlier edit session are not deleted.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                    isEdit = true;
                    adapter.setEdit(isEdit);
                    deletView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecyclerView() {
        RefreshLayoutUtil.initSmartRefresh(refreshView, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                getData();
            }

            @Override
            public void LoadMoreListener() {

            }
        });
        // Load more is off, since one request returns the whole collection.
        refreshView.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        datas = new ArrayList<>();
        adapter = new MyCollectionAdapter(mActivity,datas,R.layout.item_news_picture);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so changes made on other screens
        // show up.
        getData();
    }

    /**
     * 获取收藏数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // table_name is fixed to portal_post, and the false argument is the presenter's isRefresh
        // flag.
        map.put("table_name", "portal_post");
        presenter.getCollectionListData(mActivity,map,false);

    }

    @OnClick({R.id.deletView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.deletView:
                delet();
                break;
        }
    }

    private void delet() {
        // Builds a comma-separated list of the selected rows' object ids. Example: with rows 12
        // and 40 selected it builds "12,40," and trims that to "12,40". An empty string means
        // nothing is selected, so only a toast is shown.
        String ids="";
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected()){
                ids = ids+(int)datas.get(i).getObject_id()+",";
            }
        }
        if (ids.length()>0){
            String idList = ids.substring(0, ids.length() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("id",idList);
            presenter.cancelCollectionData(mActivity,map);
        }else {
            showToast("请选择需要取消收藏的文章");
        }
    }

    @Override
    public void getListDatasSuccess(ArrayList<MyCollectionBean> datas) {
        // Every load result ends edit mode and hides the delete bar.
        isEdit = false;
        adapter.setEdit(isEdit);
        deletView.setVisibility(View.GONE);
        if (refreshView.isRefreshing()){
            refreshView.finishRefresh();
        }
        if (datas!=null&&datas.size()>0){
            tvNull.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The field now points at the result list, and the adapter gets that same list. The
            // edit toggle and delet therefore read exactly the rows on screen.
            this.datas = datas;
            adapter.refresh(this.datas);
        }else {
            tvNull.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // An empty or null result clears the current list, so deleted rows no longer show.
            this.datas.clear();
            adapter.refresh(this.datas);
        }
    }

    @Override
    public void cancleSuccess() {
        showToast("删除成功");
        // Reloads after a cancel, so the removed rows disappear and edit mode ends.
        getData();
    }


}
