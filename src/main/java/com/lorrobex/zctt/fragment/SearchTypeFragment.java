/*
 * Shows a fixed list of four tender-notice types in a RecyclerView, next to a countryView that
 * acts as the option for all types. The adapter reports each check change through a callback. That
 * callback selects countryView when the reported content is empty and deselects it otherwise.
 * Tapping countryView or calling resetData reselects it and has the adapter refresh. getItem reads
 * the adapter's selection string for the caller, so the adapter must already exist, which init
 * arranges.
 */
package com.lorrobex.zctt.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SearchTypeAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.SearchTypeContact;
import com.lorrobex.zctt.listener.SearchCheckedInterface;
import com.lorrobex.zctt.utils.Utils;

import java.util.ArrayList;

public class SearchTypeFragment extends BaseFragment<SearchTypeContact.presenter> implements SearchTypeContact.view {


    @BindView(R.id.countryView)
    protected TextView countryView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    private SearchTypeAdapter typeAdapter;


    @Override
    protected int setLayout() {
        return R.layout.fragment_search_type;
    }

    @Override
    protected void init() {
        setNoTitle();
        // The screen starts with no type checked, so the all-types option begins selected.
        countryView.setSelected(true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ArrayList<String> typeItems = new ArrayList<>();
        typeItems.add("招标预告");
        typeItems.add("招标公告");
        typeItems.add("招标结果");
        typeItems.add("招标信用信息");
        typeAdapter = new SearchTypeAdapter(mActivity, typeItems, R.layout.item_search_type);
        mRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setCheckedInterface(new SearchCheckedInterface() {
            @Override
            public void setCheckedInfo(String content, boolean isAdd) {
                // The callback recomputes the selection from the content the adapter reports, so
                // countryView stays in step with the adapter after every check or uncheck.
                if (Utils.isEmpty(content)) {
                    countryView.setSelected(true);
                } else {
                    countryView.setSelected(false);
                }
            }
        });
    }

    public void resetData() {
        countryView.setSelected(true);
        typeAdapter.refreshFlowLayout();
    }


    @OnClick({R.id.countryView})
    protected void onClick(View view) {

        switch (view.getId()) {
            case R.id.countryView:
                // Tapping countryView while it is already selected does nothing, so the adapter is
                // refreshed only when switching back to the all-types option.
                if (!countryView.isSelected()) {
                    countryView.setSelected(true);
                    typeAdapter.refreshFlowLayout();
                }
                break;
        }
    }

    @Override
    public SearchTypeContact.presenter initPresenter() {
        return null;
    }


    /**
     * 获取结果
     */
    public String getItem() {
        // A non-empty string loses its last character, so a six-character string returns its first
        // five. An empty one returns the fixed all-types label.
        String itmes = typeAdapter.getItmes();
        if (!Utils.isEmpty(itmes))
            return itmes.substring(0, itmes.length() - 1);
        else
            return "全部";
    }
}
