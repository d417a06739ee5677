/*
 * Offers a nationwide choice (countryView) alongside a city list built from the letters handed to
 * SearchCityAdapter, and reports the result as a string. The adapter's callback selects
 * countryView when it reports an empty value and deselects it otherwise. Tapping an unselected
 * countryView, or calling resetData, reselects it and calls refreshFlowLayout on the adapter.
 * getItem returns "全国" when the adapter's city string is empty, and otherwise that string without
 * its last character.
 */
package com.lorrobex.zctt.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SearchCityAdapter;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.SearchMoneyContact;
import com.lorrobex.zctt.listener.SearchCheckedInterface;
import com.lorrobex.zctt.utils.Utils;

import java.util.ArrayList;

/**
 * 选择城市
 */

public class SearchAddressFragment extends BaseFragment<SearchMoneyContact.presenter> implements SearchMoneyContact.view {
    @BindView(R.id.countryView)
    protected TextView countryView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    private SearchCityAdapter cityAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_address;
    }

    @Override
    public SearchMoneyContact.presenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNoTitle();
        // Starts on the nationwide choice, since no city has been reported yet.
        countryView.setSelected(true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Letters are handed to the adapter in this order and rendered with item_search_city.
        ArrayList<String> list = new ArrayList<>();
        list.add("A");
        list.add("B");
        list.add("C");
        list.add("F");
        list.add("G");
        list.add("H");
        list.add("J");
        list.add("L");
        list.add("N");
        list.add("Q");
        list.add("S");
        list.add("T");
        list.add("X");
        list.add("Y");
        list.add("Z");
        cityAdapter = new SearchCityAdapter(mActivity, list, R.layout.item_search_city);
        mRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setCheckedInterface(new SearchCheckedInterface() {
            @Override
            public void setCheckedInfo(String value, boolean isShow) {
                // Utils.isEmpty decides the state: an empty value selects the nationwide view and
                // any other value deselects it.
                if (Utils.isEmpty(value))
                    countryView.setSelected(true);
                else
                    countryView.setSelected(false);
            }
        });
    }

    public void resetData() {
        countryView.setSelected(true);
        cityAdapter.refreshFlowLayout();
    }

    @OnClick({R.id.countryView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.countryView:
                // Tapping an already selected countryView does nothing. Otherwise it is selected
                // and the adapter is refreshed.
                if (!countryView.isSelected()) {
                    countryView.setSelected(true);
                    cityAdapter.refreshFlowLayout();
                }
                break;
        }
    }

    public String getItem() {
        String cityString = "全国";
        String citys = cityAdapter.getCitys();

        if (!Utils.isEmpty(citys)) {
            // Drops the last character of citys, so a string of length 5 yields its first 4
            // characters. The check above guarantees the length is at least 1.
            cityString = citys.substring(0, citys.length() - 1);
        }

        Log.i("aaa", "getItem: " + cityString);
        return cityString;
    }
}
