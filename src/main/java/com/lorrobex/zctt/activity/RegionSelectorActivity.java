/*
 * Lets the user pick provinces and cities from a checkable tree and hands the choice back to the
 * calling screen as a result. init loads the tree data, builds the adapter and installs the
 * select-all listener. After that, every check in the tree calls either cityShow or selected,
 * chosen by count, and each of them rebuilds city and the displayed text from the whole tree.
 * Checking selectAll resets the tree to fresh data and sets the nationwide choice. The confirm
 * button returns city and the shown text, so both reflect the latest check when it is pressed.
 */
package com.lorrobex.zctt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.adapter.SimpleTreeAdapter;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.contact.RegionSelectorContact;
import com.lorrobex.zctt.listener.CheckedInterface;
import com.lorrobex.zctt.utils.InitCityDataUtil;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.EllipsizeTextView;
import com.multilevel.treelist.Node;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionSelectorActivity extends BaseActivity<RegionSelectorContact.presenter> implements RegionSelectorContact.view {
    @BindView(R.id.selectAll)
    protected CheckBox selectAll;
    @BindView(R.id.lv_tree)
    protected ListView mTree;
    @BindView(R.id.myTextView)
    protected EllipsizeTextView myTextView;
    /**
     * 3 unless the launching intent carries the "BUNDEL" bundle, then 1. It is passed to the
     * adapter and also decides which summary method runs after a check.
     */
    private int count = 3;
    private ArrayList<Node> mDatas;
    private SimpleTreeAdapter mAdapter;
    /**
     * city is the value returned to the caller: a JSON object string from cityShow and the
     * select-all listener, plain text from selected. showCity is only written by cityShow.
     */
    private String city, showCity;

    @Override
    protected int setLayout() {
        return R.layout.activity_region_selector;
    }

    @Override
    public RegionSelectorContact.presenter initPresenter() {
        // Returns no presenter; nothing in this class calls one.
        return null;
    }


    @Override
    protected void init() {
        setTitle("区域选择");
        if (getIntent().getBundleExtra("BUNDEL") != null) {
            count = 1;
        }
        // The data must exist before initListView, which hands mDatas to the adapter.
        mDatas = InitCityDataUtil.initDatas();
        initListView();
        setChange();
    }

    @OnClick({R.id.confirmView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmView:
                Intent intent = new Intent();
                intent.putExtra("city", city);
                // The shown text is read back from the view rather than from showCity, so it also
                // covers the selected path, which never sets showCity.
                intent.putExtra("showCity", myTextView.getContent());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void setChange() {
        // Android calls this listener only when the checked state actually changes, including
        // changes made by setChecked in cityShow and selected.
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("全国", "[]");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Gives the nationwide result {"全国":"[]"}, the same form cityShow builds when
                    // nothing is picked.
                    city = object.toString();
                    myTextView.setContent("全国");
                    // Reloading the data and building a new adapter drops every check in the tree,
                    // so nationwide and per-region picks are not kept together.
                    mDatas = InitCityDataUtil.initDatas();
                    initListView();
                } else {
                    // Unchecking by hand only clears the text when no region choice has been
                    // stored.
                    if (Utils.isEmpty(city)) {
                        myTextView.setContent("");
                    }
                }
            }
        });
    }

    /**
     * Creates a fresh adapter over mDatas each time and registers the check callback on it. The
     * callback ignores position and isChecked and recomputes the whole summary.
     */
    private void initListView() {
        mAdapter = new SimpleTreeAdapter(mTree, mActivity, mDatas, 0, R.mipmap.tree_ex,
                R.mipmap.tree_ec, count);
        mTree.setAdapter(mAdapter);
        mAdapter.setCheckedInterface(new CheckedInterface() {
            @Override
            public void setCheckedInfo(int position, boolean isChecked) {
                if (RegionSelectorActivity.this.count == 3) {
                    cityShow();
                } else {
                    selected();
                }
            }
        });
    }

    /**
     * Summary used when count is 1: builds plain text from the top-level nodes. A checked province
     * whose children are all checked is written as its name; otherwise it becomes
     * name{child、child} with only the checked children. Example: P checked with children a, b, c,
     * of which a and c are checked, gives "P{a、c}".
     */
    private void selected() {
        StringBuilder builder = new StringBuilder();
        List<Node> nodes = mAdapter.getAllNodes();
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            Node fNode = node.getParent();
            List<Node> cNodes = node.getChildren();
            // Only top-level nodes start an entry, and those whose children list is null are
            // skipped; unchecked provinces add nothing.
            if (fNode == null) {
                if (cNodes != null) {
                    if (!node.isChecked()) continue;
                    // Stays true only while every child seen so far is checked. The loop stops at
                    // the first unchecked child, and an empty child list leaves it true.
                    boolean isSelect = true;
                    for (int i1 = 0; i1 < cNodes.size(); i1++) {
                        Node cNode = cNodes.get(i1);
                        if (!isSelect) break;
                        isSelect = cNode.isChecked();
                    }
                    String pNane = node.getName();
                    if (isSelect) {
                        builder.append(pNane + " ");
                    } else {
                        StringBuilder sbuilder = new StringBuilder();
                        for (int i1 = 0; i1 < cNodes.size(); i1++) {
                            Node cNode = cNodes.get(i1);
                            if (cNode.isChecked()) {
                                sbuilder.append(cNode.getName() + "、");
                            }
                        }
                        // The substring drops the trailing 、 left by the last checked child.
                        builder.append(pNane + "{" + sbuilder.substring(0, sbuilder.length() - 1) + "} ");
                    }
                }
            }
        }
        // Each entry ends in a space, so a non-empty result loses its final space: "P Q " becomes
        // "P Q".
        if (!Utils.isEmpty(builder)) {
            String str = builder.substring(builder.length() - 1, builder.length());
            if (" ".equals(str)) {
                city = builder.substring(0, builder.length() - 1);
            } else {
                city = builder.toString();
            }
        } else {
            city = "";
        }
        // setChecked here can run the select-all listener, which on checking replaces city and
        // rebuilds the tree before the text is set below.
        if (!TextUtils.isEmpty(city)) {
            selectAll.setChecked(false);
        } else {
            city = "全国";
            selectAll.setChecked(true);

        }
        myTextView.setContent(city);
    }

    /**
     * 选完市的选择处理
     */
    public void cityShow() {
        // Summary used when count is 3: builds a JSON object keyed by province name plus a
        // comma-separated display list. A checked province, or a checked top-level node with no
        // children, maps to "[]". Otherwise its checked cities are listed; for example, cities A
        // and B give ["A","B"].
        List<Node> nodes = mAdapter.getAllNodes();
        StringBuffer sBuffer = new StringBuffer();
        JSONObject object = new JSONObject();
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            Node fNode = node.getParent();
            String pName = node.getName();
            List<Node> cNodes = node.getChildren();
            if (fNode == null) {
                //省级别
                //孩子不为空
                if (cNodes.size() > 0) {
                    if (node.isChecked()) {
                        //省级别处于选中状态
                        try {
                            object.put(pName, "[]");
                            sBuffer.append(pName + ",");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Builds a bracketed, quoted list of checked city names, adding each name
                        // to the display list and counting them.
                        StringBuffer cshowBuffer = new StringBuffer();
                        cshowBuffer.append("[");
                        int cNumber = 0;
                        //先检测孩子是否有在选中状态的
                        for (int i1 = 0; i1 < cNodes.size(); i1++) {
                            if (cNodes.get(i1).isChecked()) {
                                cshowBuffer.append("\"" + cNodes.get(i1).getName() + "\",");
                                sBuffer.append(cNodes.get(i1).getName() + ",");
                                cNumber++;
                            }

                        }
                        // Only strip the trailing comma when at least one name was added; with
                        // none the buffer is just "[" and becomes "[]".
                        if (cshowBuffer.length() > 2) {
                            cshowBuffer = cshowBuffer.delete(cshowBuffer.length() - 1, cshowBuffer.length());
                        }
                        cshowBuffer.append("]");
                        if (cNumber >= 3) {
                            // Three or more checked cities shrink the buffer to "[]", the whole
                            // province, but the city names still go to the display.
                            cshowBuffer = cshowBuffer.delete(1, cshowBuffer.length() - 1);
                        }
                        try {
                            // A province with no checked city is left out. The "[]" from three or
                            // more cities is kept because cNumber is tested as well.
                            if (cshowBuffer.length() > 2 || cNumber >= 3) {
                                object.put(pName, cshowBuffer);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A top-level node without children counts as a whole entry when checked.
                    if (node.isChecked()) {
                        sBuffer.append(pName + ",");
                        try {
                            object.put(pName, "[]");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // An empty object means nothing is picked, which is treated as nationwide and checks
        // selectAll.
        if ("{}".equals(object.toString())) {
            try {
                object.put("全国", "[]");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            city = object.toString();
            showCity = "全国";
            selectAll.setChecked(true);
        } else {
            city = object.toString();
            // Whenever the object has an entry, a name ending in a comma was also added to
            // sBuffer, so removing the last character drops that comma: "A,B," becomes "A,B".
            showCity = sBuffer.delete(sBuffer.length() - 1, sBuffer.length()).toString();
            selectAll.setChecked(false);
        }
        myTextView.setContent(showCity);
    }

}
