/*
 * Holds two price inputs and exposes their current text as the start and end of a range, with
 * resetData emptying both. The text is returned as typed, possibly empty, without parsing or
 * comparing the two values.
 */
package com.lorrobex.zctt.fragment;

import butterknife.BindView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseFragment;
import com.lorrobex.zctt.contact.SearchMoneyContact;
import com.lorrobex.zctt.weight.EditTextView;

/**
 * 选择精确价格
 */

public class SearchMoneyFragment extends BaseFragment<SearchMoneyContact.presenter> implements SearchMoneyContact.view {
    @BindView(R.id.startPriceView)
    protected EditTextView startPriceView;
    @BindView(R.id.endPriceView)
    protected EditTextView endPriceView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_money;
    }

    @Override
    public SearchMoneyContact.presenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNoTitle();
    }

    /**
     * Raw input text. An empty field gives an empty string.
     */
    public String getStartPrice() {
        return startPriceView.getText().toString();
    }

    public String getEndPrice() {
        return endPriceView.getText().toString();
    }

    public void resetData() {
        startPriceView.setText("");
        endPriceView.setText("");
    }
}
