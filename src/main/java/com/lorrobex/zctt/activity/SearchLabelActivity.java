/*
 * Searches news items either by a typed keyword or by a chosen label, and shows them in a pageable
 * list. If the launching intent carries a non-empty "STRINGKEY" extra, that text is searched at
 * once. Otherwise the presenter is asked for labels, which come back through getLabelSuccess and
 * are drawn as tappable chips. Typing runs a keyword search through getData, and tapping a chip
 * runs a label query through getLabelTag. The shared fields page, type, tag and tagId decide what
 * pull-to-refresh and load-more request again, and getLabelDataSuccess replaces or extends the
 * list.
 */
package com.lorrobex.zctt.activity;

import android.support.design.internal.FlowLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SearchLabelAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.LabelBean;
import com.lorrobex.zctt.bean.LabelDataBean;
import com.lorrobex.zctt.contact.SearchLabelContact;
import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.lorrobex.zctt.presenter.SearchLabelPresenter;
import com.lorrobex.zctt.utils.RefreshLayoutUtil;
import com.lorrobex.zctt.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchLabelActivity extends BaseActivity<SearchLabelContact.presenter> implements SearchLabelContact.view{

    @BindView(R.id.flowLayout)
    protected FlowLayout flowLayout;
    @BindView(R.id.editView)
    protected EditText editView;
    @BindView(R.id.labelView)
    protected LinearLayout labelView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.deletView)
    protected RelativeLayout deletView;
    @BindView(R.id.mRefreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * Page to request next. Every new keyword or label resets it to 1, and load-more increments it
     * before requesting.
     */
    private int page = 1;
    private ArrayList<String> labelTitles;
    private int tagId;
    /**
     * Set to 1 after a chip tap and to 2 after any text change, and 0 before either. Refresh and
     * load-more use the label query only for 1, so 0 behaves like a keyword search.
     */
    private int type;
    private ArrayList<LabelBean> labels;
    private ArrayList<LabelDataBean> datas;
    private SearchLabelAdapter adapter;
    /**
     * Last keyword passed to getData. Refresh and load-more reuse it, and initView blanks it.
     */
    private String tag;

    @Override
    public SearchLabelContact.presenter initPresenter() {
        return new SearchLabelPresenter(this);
    }

    @Override
    protected void init() {
        setNoTitle();
        // A preset keyword skips the label list and shows results directly. Only the hint is set,
        // so the text field stays empty.
        String s = getIntent().getStringExtra("STRINGKEY");
        if(!Utils.isEmpty(s)) {
            editView.setHint(s);
            getData(page, s);
            goneLabel();
        }else {
            presenter.getLabel(mActivity);
        }
        initRecyclerView();
    }

    /**
     * 显示列表
     */
    private void goneLabel(){
        deletView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        labelView.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        datas = new ArrayList<>();
        adapter = new SearchLabelAdapter(mActivity, datas,R.layout.item_news_picture);
        mRecyclerView.setAdapter(adapter);

        RefreshLayoutUtil.initSmartRefresh(mRefreshLayout, new SmartRefreshLoadInterface() {
            @Override
            public void RefreshListener() {
                // Refresh restarts at page 1 and repeats whichever query is current.
                page = 1;
                if(type == 1) {
                    getLabelTag();
                }else {
                    getData(page,tag);
                }
            }

            @Override
            public void LoadMoreListener() {
                // Label queries are not paged here: the counter still grows, but the load-more
                // spinner is simply stopped. For keywords, after searching "x", a pull-up requests
                // page 2 of "x".
                page++;
                if(type == 1) {
                    mRefreshLayout.finishLoadMore();
                }else{
                    getData(page,tag);
                }
            }
        });

        editView.addTextChangedListener(new TextWatcher() { //文本变化时判断状态，变化了弹出按钮，没变化消失按钮
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit makes the keyword the active query. Non-empty text restarts at page 1
                // and shows the list, so each typed character sends a new request.
                String str = s.toString();
                type = 2;
                if(!Utils.isEmpty(str)) {
                    page = 1;
                    getData(page,str);
                    goneLabel();
                }else {
                    // Cleared text brings back the label chips and empties the result list.
                    deletView.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.GONE);
                    labelView.setVisibility(View.VISIBLE);
                    datas.clear();
                    adapter.refresh(datas);
                }
            }
        });
    }

    /**
     * 填充标签
     */
    private void initLabel(){
        // Old chips are removed first so that a repeated getLabelSuccess does not add duplicates.
        if(flowLayout!=null){
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < labels.size(); i++) {
            // Name and id are copied into finals so that each chip's click handler keeps its own
            // label.
            final String tag = labels.get(i).getName();
            final int id = (int)labels.get(i).getId();
            View inflate = View.inflate(mActivity, R.layout.item_label, null);
            TextView tv = (TextView) inflate.findViewById(R.id.tvContent);
            tv.setText(tag);
            flowLayout.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip tap shows its name as the hint, switches to label mode at page 1, and
                    // requests that label's first page.
                    editView.setHint(tag);
                    page = 1;
                    type = 1;
                    tagId = id;
                    goneLabel();
                    getLabelTag();
                }
            });
        }
    }

    /**
     * 标签下的新闻资讯
     */
    private void getLabelTag(){
        Map<String, String> map = new HashMap<>();
        map.put("id",String.valueOf(tagId));
        map.put("page",String.valueOf(page));
        presenter.getLabelTag(mActivity,map);
    }

    /**
     * 搜索
     * @param page
     * @param str
     */
    private void getData(int page,String str){
        Map<String, String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("keyword",str);
        // Storing the keyword here lets refresh and load-more repeat it without reading the text
        // field.
        this.tag = str;
        presenter.getLabelData(mActivity,map);
    }

    @OnClick({R.id.deletView})
    protected void onClick(View v){
        if(v.getId() == R.id.deletView){
            initView();
        }
    }

    /**
     * 重制数据
     */
    private void initView(){
        // Clearing the text fires the watcher's empty branch, which hides the list and shows the
        // labels again. That branch leaves tag alone, hence the explicit reset below.
        editView.setText("");
        tag = "";
        editView.setHint("全国征地拆迁资讯");
    }

    @Override
    public void getLabelSuccess(ArrayList<LabelBean> bean) {
        // An empty reply keeps any chips already shown.
        if(bean.size() > 0) {
            labelTitles = new ArrayList<>();
            labels = bean;
            for (int i = 0; i < bean.size(); i++) {
                labelTitles.add(bean.get(i).getName());
            }
            initLabel();
        }
    }

    @Override
    public void getLabelDataSuccess(ArrayList<LabelDataBean> data) {
        // Both spinners are stopped first, whatever page the reply belongs to.
        if(mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore();
        }
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        // Page 1 replaces the list with the returned one. Later pages append and ignore null or
        // empty replies, so reaching the end of the data leaves the list unchanged.
        if(page == 1) {
            datas = data;
            adapter.refresh(datas);
        }else {
            if(data!=null && data.size() > 0) {
                datas.addAll(data);
                adapter.refresh(datas);
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }
}
