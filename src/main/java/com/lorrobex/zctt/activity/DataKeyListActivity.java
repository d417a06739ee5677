/*
 * Edits a list of strings and returns it to the caller; FLAG chooses whether they are keywords,
 * purchasing units or winning bidders. init reads the mode and any earlier list from the BUNDEL
 * bundle, builds the adapter, and switches to list view when that list is non-empty. The add
 * button opens an input row. cancelConfirm appends the typed text if it is non-empty and goes back
 * to the list, and confirmView sends FLAG and the list back with RESULT_OK.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.DataKeyAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.DataKeyListContact;
import com.lorrobex.zctt.listener.ItemClickListener;
import com.lorrobex.zctt.utils.KeyBoardUtils;
import com.lorrobex.zctt.utils.Utils;

import java.util.ArrayList;

public class DataKeyListActivity extends BaseActivity<DataKeyListContact.presenter> implements DataKeyListContact.view {

    @BindView(R.id.addView)
    protected ImageView addView;

    @BindView(R.id.concelView)
    protected TextView concelView;

    @BindView(R.id.confirmView)
    protected TextView confirmView;

    @BindView(R.id.appendView)
    protected LinearLayout appendView;

    @BindView(R.id.editView)
    protected EditText editView;

    @BindView(R.id.confirm)
    protected LinearLayout confirm;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    private DataKeyAdapter adapter;
    /**
     * The current list. init may replace it with the incoming one, and every add, remove and clear
     * acts on this field.
     */
    private ArrayList<String> datas;
    private int flag;
    private int startType;


    @Override
    protected void init() {
        Bundle bundle = getIntent().getBundleExtra("BUNDEL");
        // getInt yields 0 when FLAG is absent. A value outside 1 to 3 leaves the title and hint
        // unset.
        flag = bundle.getInt("FLAG");
        ArrayList<String> strings = bundle.getStringArrayList("datas");
        startType = bundle.getInt("extras.type");
        switch (flag) {
            case 1:
                setTitle("关键词");
                editView.setHint("请输入关键词");
                break;
            case 2:
                setTitle("采购单位");
                editView.setHint("请输入采购单位");
                break;
            case 3:
                setTitle("中标单位");
                editView.setHint("请输入中标单位");
                break;
        }
        initRecyclerView();
        // A null or empty incoming list keeps the empty list created in initRecyclerView.
        if (strings != null && strings.size() > 0) {
            datas = strings;
            adapter.Refresh(datas);
            show();
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        datas = new ArrayList<>();
        adapter = new DataKeyAdapter(mActivity, datas, R.layout.item_data_key, flag);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void ItemChildClick(int position, int action) {
                // Only action 0 removes the item at that position; other actions are ignored.
                if (action == 0) {
                    datas.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.addView, R.id.concelView, R.id.confirmView, R.id.cancelConfirm, R.id.cancel})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.addView:
                hint();
                break;
            case R.id.concelView:
                // Clears the list in place and keeps the current view.
                datas.clear();
                adapter.Refresh(datas);
                break;
            case R.id.confirmView:
                cancel();
                break;
            case R.id.cancelConfirm:
                String text = editView.getText().toString();
                // Blank text is ignored and the input row stays open.
                if (!Utils.isEmpty(text)) {
                    datas.add(text);
                    adapter.Refresh(datas);
                    show();
                }
                break;
            case R.id.cancel:
                // Cancelling input closes the screen when the list is empty, and otherwise returns
                // to the list view.
                if (datas.size() == 0) {
                    finishActivity();
                } else
                    show();
                break;
        }
    }

    /**
     * Switches to input mode: the input row appears, the add button and confirm row hide, the old
     * text is cleared and the keyboard opens.
     */
    private void hint() {
        appendView.setVisibility(View.VISIBLE);
        addView.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        editView.setText("");
        KeyBoardUtils.showSoftKeyboard(mActivity, editView);
    }


    /**
     * Back to list mode, the reverse of hint().
     */
    private void show() {
        appendView.setVisibility(View.GONE);
        addView.setVisibility(View.VISIBLE);
        confirm.setVisibility(View.VISIBLE);
    }

    private void cancel() {
        Intent intent = new Intent();
        intent.putExtra("FLAG", flag);
        // The result carries FLAG along with the list, which may be empty after a clear.
        intent.putStringArrayListExtra("datas", datas);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public DataKeyListContact.presenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_export_key;
    }
}
