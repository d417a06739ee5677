/*
 * Shows a read-only list of preview rows for one item. init reads the item id from the intent,
 * sets up an empty RecyclerView with a PreviewAdapter, and then asks the presenter for the rows.
 * The rows arrive in getDataSuccess and are handed to the adapter.
 */
package com.lorrobex.zctt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.PreviewAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.PreviewDataBean;
import com.lorrobex.zctt.contact.DataPreviewContact;
import com.lorrobex.zctt.presenter.DataPreviewPresenter;

import java.util.ArrayList;

public class DataPreviewActivity extends BaseActivity<DataPreviewContact.presenter> implements DataPreviewContact.view {

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    private PreviewAdapter adapter;
    private ArrayList<PreviewDataBean> datas;

    @Override
    public DataPreviewContact.presenter initPresenter() {
        return new DataPreviewPresenter(this);
    }

    @Override
    protected void init() {
        // A missing "INT" extra gives id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("INT", 0);
        setTitle("数据预览");
        // The adapter must exist before the request is made, because getDataSuccess calls
        // adapter.Refresh.
        initRecyclerView();
        presenter.getDataList(mActivity, id);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        datas = new ArrayList<>();
        adapter = new PreviewAdapter(mActivity, datas, R.layout.item_data_preview);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void getDataSuccess(ArrayList<PreviewDataBean> datas) {
        // Only the reference held here is replaced; the list passed to the adapter at construction
        // is not changed by this line.
        this.datas = datas;
        adapter.Refresh(this.datas);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_data_preview;
    }
}
