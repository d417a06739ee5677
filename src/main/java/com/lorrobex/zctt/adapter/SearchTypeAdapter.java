/*
 * Shows notice-type filters as four groups. Each row has a title and, for positions 1 to 3, a flow
 * of sub-type labels from a fixed table. The choices for each group live in itmes as a comma-ended
 * string, one slot per position. Joining all slots gives the filter string that goes to the
 * optional listener and that getItmes returns. Tapping a title selects or clears its whole group.
 * Tapping a label changes only that label, and the title becomes selected once every label in its
 * group is chosen.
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

public class SearchTypeAdapter extends BaseRecyclerAdapter<String> {

    //拼接的公告类型
    private String[] itmes = new String[]{"","","","",};

    private SearchCheckedInterface checkedInterface;


    public SearchTypeAdapter(Activity mActivity, List<String> labels, int mLayoutId) {
        super(mActivity, labels, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String type,int position, boolean isScrolling) {
        final TextView titleView = (TextView) holder.getView(R.id.titleView);
        final FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flowLayout);
        final int positons = position;
        final ArrayList<String> datas = initChildData(position);
        titleView.setText(type);
        // Binding starts with the title unselected, and the labels built right after take their
        // state from it.
        titleView.setSelected(false);
        initLabel(flowLayout,datas,titleView,position);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setSelected(!titleView.isSelected());
                if(titleView.isSelected()){
                    //根据不同条目拼接不同的公告类型
                    setTypeAll(positons);
                }else{
                    // Clearing the title empties the whole slot, so the redraw below shows every
                    // label of this group unchecked.
                    itmes[positons]="";
                }
                // Labels are rebuilt so each one copies the title's new state, which keeps them in
                // step with the slot.
                initLabel(flowLayout,datas,titleView,positons);

                StringBuffer sb = new StringBuffer();
                for(int i=0;i<itmes.length;i++){
                    sb.append(itmes[i]);
                }
                if(checkedInterface!=null){
                    checkedInterface.setCheckedInfo(sb.toString(),titleView.isSelected());
                }
            }
        });

    }

    private void initLabel(FlowLayout flowLayout, final ArrayList<String> tags,final TextView titleView,final int position) {
        if(flowLayout!=null){
            flowLayout.removeAllViews();
        }
        for(int i=0;i<tags.size();i++){
            final String tag = tags.get(i);
            View child = View.inflate(mActivity, R.layout.item_search_city_child,null);
            final TextView tvContent = (TextView) child.findViewById(R.id.cityView);
            tvContent.setText(tag);
            // Each label starts with its title's state, so a selected title shows its whole group
            // checked.
            tvContent.setSelected(titleView.isSelected());
            flowLayout.addView(child);
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tvContent.setSelected(!tvContent.isSelected());
                    if(tvContent.isSelected()){
                        // Appends the label with a comma, e.g. slot 2 holding 中标, plus 成交 gives
                        // 中标,成交,.
                        itmes[position] += tag+",";

                        //子项全部选中时选中标题
                        viewChange(itmes[position],position,titleView);

                    }else{
                        // Unchecking any label unselects the title, since the group is no longer
                        // complete.
                        titleView.setSelected(false);
                        if(!Utils.isEmpty(itmes[position])){
                            itmes[position] = itmes[position].replace(tag+",","");
                       }
                    }

                    childChange(tvContent.isSelected());
                }
            });
        }
    }

    //把拼接后的公告类型通知监听者
    private void childChange(boolean flag){
        // Slots are joined in position order with no separator. This works because each entry
        // already ends in a comma.
        String types="";
        for(int i=0;i<itmes.length;i++){
            types += itmes[i];
        }
        if(checkedInterface!=null){
            checkedInterface.setCheckedInfo(types,flag);
       }
    }

    /**
     * Fills the slot with every type in its group. Position 0 has no labels, so its single type
     * 招标预告 can only be chosen through its title.
     */
    private void setTypeAll( int position) {
        switch (position){
            case 0:
                itmes[position] = "招标预告,";
                break;
            case 1:
                itmes[position] = "招标,邀标,询价,竞谈,单一,竞价,变更,其他,";
                break;
            case 2:
                itmes[position] = "中标,成交,废标,流标,";
                break;
            case 3:
                itmes[position] = "合同,验收,违规,";
                break;
            default:
                break;
        }
    }

    private void viewChange(String result,int position,TextView titleView) {
        // Counts the entries in the slot. split drops the trailing empty piece, so 中标,成交,废标,流标,
        // gives 4, the size of group 2, and the title is selected.
        String[] split = result.split(",");
        switch (position){
            case 1:
                if(split.length==8){
                    titleView.setSelected(true);
               }
                break;
            case 2:
                if(split.length==4){
                    titleView.setSelected(true);
               }
                break;
            case 3:
                if(split.length==3){
                    titleView.setSelected(true);
               }
                break;
            default:
                break;
        }
    }

    public void refreshFlowLayout() {
        // Emptying every slot and rebinding unchecks all titles and labels. The listener is not
        // called here.
        for(int i=0;i<itmes.length;i++){
            itmes[i]="";
       }
        notifyDataSetChanged();
    }

    private ArrayList<String> initChildData(int position ) {
        ArrayList<String> child = new ArrayList<>();
        switch (position){
            case 1:
               child.add("招标");
               child.add("邀标");
               child.add("询价");
               child.add("竞谈");
               child.add("单一");
               child.add("竞价");
               child.add("变更");
               child.add("其他");
                break;
            case 2:
               child.add("中标");
               child.add("成交");
               child.add("废标");
               child.add("流标");
                break;
            case 3:
               child.add("合同");
               child.add("验收");
               child.add("违规");
                break;
            default:
                break;
        }
        return child;
    }

    /**
     * Returns the same joined string the listener receives, e.g. 招标预告,合同,验收,违规, when groups 0 and
     * 3 are fully chosen.
     */
    public String getItmes() {
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<itmes.length;i++) {
            sb.append(itmes[i]);
        }
        return sb.toString();
    }


    public void setCheckedInterface(SearchCheckedInterface checkedInterface) {
        this.checkedInterface = checkedInterface;
    }
}
