/*
 * Lets the user pick one export filter and returns it to the calling screen through setResult. The
 * FLAG extra chooses the mode: 1 shows a price range with an all-prices option, and any other
 * value loads a category list through presenter.getSub. The selection lives in type for prices and
 * in subString for categories. confirm reads whichever one matches the mode before finishing.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.DataExportOtherAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.DataExportSubBean;
import com.lorrobex.zctt.contact.DataExportOtherContact;
import com.lorrobex.zctt.listener.EditTextChanged;
import com.lorrobex.zctt.listener.SearchCheckedInterface;
import com.lorrobex.zctt.presenter.DataExportOtherPresenter;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.EditTextView;

import java.util.ArrayList;

public class DataExportOtherActivity extends BaseActivity<DataExportOtherContact.presenter> implements DataExportOtherContact.view {

    @BindView(R.id.allView)
    protected TextView allView;

    @BindView(R.id.priceView)
    protected LinearLayout priceView;

    @BindView(R.id.priceSelectView)
    protected LinearLayout priceSelectView;

    @BindView(R.id.startPriceView)
    protected EditTextView startPriceView;

    @BindView(R.id.endPriceView)
    protected EditTextView endPriceView;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    private DataExportOtherAdapter subAdapter;
    private ArrayList<DataExportSubBean> datas;
    /**
     * Mode read once in init: 1 for price, anything else for category.
     */
    private int flag;
    /**
     * 1 means all prices and 2 means the entered range. confirm only reads it when flag is 1. It
     * starts at 1, as allView starts selected.
     */
    private int type = 1;
    /**
     * Category returned when nothing is checked. The checked-item callback sets it back to this
     * whenever it reports an empty name.
     */
    private String subString = "全部";

    @Override
    public DataExportOtherContact.presenter initPresenter() {
        return new DataExportOtherPresenter(this);
    }


    @Override
    protected void init() {
        // FLAG defaults to 1, so a bundle without it opens price mode.
        flag = getIntent().getBundleExtra("BUNDEL").getInt("FLAG", 1);
        if (flag == 1) {
            setTitle("金额");
            priceView.setVisibility(View.VISIBLE);
            setWatch();
        } else {
            setTitle("信息类型");
            initRecyclerView();
            presenter.getSub(mActivity);
        }
        allView.setSelected(true);
    }


    private void initRecyclerView() {
        //显示特殊类目
        mRecyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        datas = new ArrayList<>();
        subAdapter = new DataExportOtherAdapter(mActivity, datas, R.layout.item_search_type);
        mRecyclerView.setAdapter(subAdapter);
        subAdapter.setCheckedInterface(new SearchCheckedInterface() {
            @Override
            public void setCheckedInfo(String name, boolean isChecked) {
                // An empty name means no category is checked, so the all option is reselected. Any
                // other name becomes the result and clears the all option.
                if (Utils.isEmpty(name)) {
                    subString = "全部";
                    allView.setSelected(true);
                } else {
                    subString = name;
                    allView.setSelected(false);
                }
            }
        });
    }


    @OnClick({R.id.allView, R.id.confirmView, R.id.priceSelectView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.allView:
                priceViewChange(1);
                break;
            case R.id.priceSelectView:
                priceViewChange(2);
                break;
            case R.id.confirmView:
                confirm();
                break;
        }
    }

    private void confirm() {
        Intent intent = new Intent();
        if (flag == 1) {
            String start = "";
            String end = "";
            // With all prices chosen, price_min carries the all label and price_max is empty.
            // Otherwise both are the raw field texts, and either may be empty if the range option
            // was tapped without typing.
            if (type == 1) {
                start = "全部";
            } else {
                start = startPriceView.getText().toString();
                end = endPriceView.getText().toString();
            }
            //将价格返回给上一个页面
            intent.putExtra("price_min", start);
            intent.putExtra("price_max", end);
        } else {
            //将特殊类目返回给上一个界面
            intent.putExtra("subString", subString);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Both watchers share priceChange, so typing in either field can switch the selection to the
     * range.
     */
    private void setWatch() {
        startPriceView.setTextWatcher(new EditTextChanged() {
            @Override
            public void TextChanged(String text) {
                priceChange();
            }
        });

        endPriceView.setTextWatcher(new EditTextChanged() {
            @Override
            public void TextChanged(String text) {
                priceChange();
            }
        });
    }

    private void priceChange() {
        String start = startPriceView.getText().toString();
        String end = endPriceView.getText().toString();
        // Typing selects the range only when both fields hold text. Clearing a field leaves the
        // current selection unchanged.
        if (!(Utils.isEmpty(start) || Utils.isEmpty(end))) {
            priceViewChange(2);
        }
    }

    private void priceViewChange(int type) {
        // The type is stored in both modes, but only price mode reads it in confirm.
        this.type = type;
        if (flag == 1) {
            if (type == 1) {
                allView.setSelected(true);
                priceSelectView.setSelected(false);
            } else {
                allView.setSelected(false);
                priceSelectView.setSelected(true);
            }
        } else {
            // In category mode, either button marks all as selected and redraws the list from
            // datas.
            allView.setSelected(true);
            subAdapter.refresh(datas);
        }
    }

    @Override
    public void getSubSuccess(ArrayList<DataExportSubBean> datas) {
        // The list from the presenter replaces datas, so later category-mode clicks redraw this
        // list.
        this.datas = datas;
        subAdapter.refresh(this.datas);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_export_other;
    }
}
