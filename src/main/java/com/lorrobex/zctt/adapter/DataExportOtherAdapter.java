/*
 * Keeps one set of selected type names per row in checked, parallel to the data, and rebuilds
 * those sets empty on construction and on every refresh. convert draws a row from its set and
 * installs listeners that edit that same set. Each listener then redraws the row through show and
 * calls report, which walks every row's types in order to build the string for the listener. types
 * decides a row's options: its children's names, or its own name when it has none.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.support.design.internal.FlowLayout;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.bean.DataExportSubBean;
import com.lorrobex.zctt.listener.SearchCheckedInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Info-type groups from the data. A group's title selects or clears all its children (a group
 * without children is itself the type); the title turns on when all children are on. Each change
 * reports the whole selection, joined by "," in row order without a trailing comma.
 */
public class DataExportOtherAdapter extends BaseRecyclerAdapter<DataExportSubBean> {

    /**
     * The selected type names of each row.
     */
    private final List<Set<String>> checked = new ArrayList<>();

    /**
     * Receives the joined selection after each change; while it is null, changes are not reported.
     */
    private SearchCheckedInterface checkedInterface;

    public DataExportOtherAdapter(Activity mActivity, List<DataExportSubBean> mData, int mLayoutId) {
        super(mActivity, mData, mLayoutId);
        reset();
    }

    /**
     * Also clears the selection and reports it as "".
     */
    @Override
    public void refresh(List<DataExportSubBean> list) {
        super.refresh(list);
        // Runs after super.refresh, so getItemCount already counts the new rows and checked gets
        // one set per row.
        reset();
        if (checkedInterface != null) {
            checkedInterface.setCheckedInfo("", false);
        }
    }

    private void reset() {
        checked.clear();
        for (int i = 0; i < getItemCount(); i++) {
            checked.add(new HashSet<String>());
        }
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final DataExportSubBean bean, int position, boolean isScrolling) {
        final TextView titleView = (TextView) holder.getView(R.id.titleView);
        final FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flowLayout);
        // The listeners below capture this set, so their edits become the row's stored selection
        // and survive rebinding.
        final Set<String> selected = checked.get(position);
        final List<String> types = types(bean);
        titleView.setText(bean.getName());
        // Holders are recycled, so the old chips must go before this row's chips are added.
        flowLayout.removeAllViews();
        // Rows without children get no chips; only the title selects them.
        if (bean.getCc() != null && !bean.getCc().isEmpty()) {
            for (final String name : types) {
                View child = View.inflate(mActivity, R.layout.item_search_city_child, null);
                final TextView cityView = (TextView) child.findViewById(R.id.cityView);
                cityView.setText(name);
                flowLayout.addView(child);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean on = !selected.contains(name);
                        if (on) {
                            selected.add(name);
                        } else {
                            selected.remove(name);
                        }
                        show(titleView, flowLayout, selected, types);
                        report(on);
                    }
                });
            }
        }
        show(titleView, flowLayout, selected, types);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's current look decides the action: lit means clear all, unlit means
                // select all. For example, with children x and y and only x on, the title is
                // unlit, so a click selects both; a second click clears both.
                boolean on = !titleView.isSelected();
                selected.clear();
                if (on) {
                    selected.addAll(types);
                }
                show(titleView, flowLayout, selected, types);
                report(on);
            }
        });
    }

    /**
     * The children's names, or the row's own name when it has none.
     */
    private List<String> types(DataExportSubBean bean) {
        List<DataExportSubBean> cc = bean.getCc();
        if (cc == null || cc.isEmpty()) {
            return Collections.singletonList(bean.getName());
        }
        List<String> names = new ArrayList<>();
        for (DataExportSubBean child : cc) {
            names.add(child.getName());
        }
        return names;
    }

    private void show(TextView titleView, FlowLayout flowLayout, Set<String> selected, List<String> types) {
        titleView.setSelected(selected.containsAll(types));
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView cityView = (TextView) flowLayout.getChildAt(i).findViewById(R.id.cityView);
            // Chips are matched by their text, so two children with the same name light up
            // together.
            cityView.setSelected(selected.contains(cityView.getText().toString()));
        }
    }

    private void report(boolean isChecked) {
        // Example: row A has children x and y, and row B has none. With y and B on, the result is
        // "y,B". Order follows rows and children, not the order of clicks.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            for (String name : types(mData.get(i))) {
                if (checked.get(i).contains(name)) {
                    // A comma goes before every name but the first, so there is no trailing comma
                    // and an empty selection gives an empty string.
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(name);
                }
            }
        }
        if (checkedInterface != null) {
            checkedInterface.setCheckedInfo(sb.toString(), isChecked);
        }
    }

    public void setCheckedInterface(SearchCheckedInterface checkedInterface) {
        this.checkedInterface = checkedInterface;
    }
}
