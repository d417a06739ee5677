/*
 * Shows a region picker grouped by letter. Each row holds a letter heading and a flow of region
 * labels, taken from a fixed table by the row's position. Tapping a label toggles it and records
 * the choice in one comma-separated string, citys. That string outlives rebinding and is what sets
 * each label's selected state. Each toggle reports the whole string and the new state to an
 * optional listener. getCitys reads the string, and refreshFlowLayout empties it and redraws every
 * row.
 */
package com.lorrobex.zctt.adapter;

import android.app.Activity;
import android.support.design.internal.FlowLayout;
import android.view.View;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseRecyclerAdapter;
import com.lorrobex.zctt.base.BaseRecyclerHolder;
import com.lorrobex.zctt.listener.SearchCheckedInterface;
import com.lorrobex.zctt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchCityAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Holds each chosen region followed by a comma, in tap order, e.g. 北京,上海, after tapping 北京
     * then 上海.
     */
    private String citys = "";

    private SearchCheckedInterface checkedInterface;

    public SearchCityAdapter(Activity mActivity, List<String> labels, int mLayoutId) {
        super(mActivity, labels, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String letter, final int position, boolean isScrolling) {
        TextView letterView = (TextView) holder.getView(R.id.letterView);
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flowLayout);
        letterView.setText(letter);
        // The labels come from the position, not from the letter, so the table in initChildData
        // must follow the order of the letter list.
        initLabel(flowLayout,initChildData(position));

    }

    /**
     * Removing all views first keeps a reused row from piling up labels from an earlier binding.
     * Every label is inflated fresh on each bind.
     */
    private void initLabel(FlowLayout flowLayout, final ArrayList<String> tags) {
        if(flowLayout!=null){
            flowLayout.removeAllViews();
        }
        for(int i=0;i<tags.size();i++){
            final String tag = tags.get(i);
            View child = View.inflate(mActivity, R.layout.item_search_city_child,null);
            final TextView tvContent = (TextView) child.findViewById(R.id.cityView);
            tvContent.setText(tag);
            // The match includes the trailing comma, so a label shows checked when its name
            // followed by a comma appears in citys.
            tvContent.setSelected(citys.contains(tag+","));
            flowLayout.addView(child);
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rebinding inflates fresh labels, which take their state from citys.
                    tvContent.setSelected(!tvContent.isSelected());
                    if(tvContent.isSelected()){
                        citys += tag+",";
                    }else{
                        if(!Utils.isEmpty(citys)){
                            // Removes the entry with its comma, e.g. 北京,上海, without 北京 becomes
                            // 上海,.
                            citys = citys.replace(tag+",","");
                        }
                    }

                    if(checkedInterface!=null){
                        checkedInterface.setCheckedInfo(citys,tvContent.isSelected());
                    }
                }
            });
        }
    }


    /**
     * Positions past 14 get an empty list, which leaves that row with only its heading.
     */
    private ArrayList<String> initChildData(int position ) {
        ArrayList<String> child = new ArrayList<>();
        switch (position){
            case 0:
                child.add("安徽");
                child.add("澳门");
                break;
            case 1:
                child.add("北京");
                break;
            case 2:
                child.add("重庆");
                break;
            case 3:
                child.add("福建");
                break;
            case 4:
                child.add("广东");
                child.add("广西");
                child.add("贵州");
                child.add("甘肃");
                break;
            case 5:
                child.add("河北");
                child.add("湖北");
                child.add("黑龙江");
                child.add("海南");
                child.add("河南");
                child.add("湖南");
                break;
            case 6:
                child.add("吉林");
                child.add("江苏");
                child.add("江西");
                break;
            case 7:
                child.add("辽宁");
                break;
            case 8:
                child.add("内蒙古");
                child.add("宁夏");
                break;
            case 9:
                child.add("青海");
                break;
            case 10:
                child.add("山西");
                child.add("陕西");
                child.add("上海");
                child.add("山东");
                child.add("四川");
                break;
            case 11:
                child.add("天津");
                child.add("台湾");
                break;
            case 12:
                child.add("西藏");
                child.add("新疆");
                child.add("香港");
                break;
            case 13:
                child.add("云南");
                break;
            case 14:
                child.add("浙江");
                break;
            default:
                break;
        }
        return child;
    }

    public String getCitys() {
        return citys;
    }

    public void refreshFlowLayout() {
        // Clearing the string and rebinding unchecks every label, since each bind reads its state
        // from citys. The listener is not called here.
        citys="";
        notifyDataSetChanged();
    }

    public void setCheckedInterface(SearchCheckedInterface checkedInterface) {
        this.checkedInterface = checkedInterface;
    }
}
