/*
 * Binds tree nodes to rows of a list, each row showing a checkbox labelled with the node's name
 * and an optional icon. Row views are reused through a holder kept in the view's tag. A checkbox
 * click passes the new checked state and the count field to the inherited setChecked. It then
 * reports the row position and state to the CheckedInterface set through setCheckedInterface, if
 * there is one.
 */
package com.lorrobex.zctt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.listener.CheckedInterface;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeListViewAdapter;

import java.util.List;

public class SimpleTreeAdapter extends TreeListViewAdapter {

    //向上汇报选中状态
    private CheckedInterface checkedInterface;

    //传给 setChecked 的层级数
    private int count = 3;

    public SimpleTreeAdapter(ListView mTree, Context context, List<Node> datas,
                             int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    public SimpleTreeAdapter(ListView mTree, Context context,
                             List<Node> datas, int defaultExpandLevel, int unCheckImage, int checkImage) {
        super(mTree, context, datas, defaultExpandLevel, unCheckImage, checkImage);
    }

    public SimpleTreeAdapter(ListView mTree, Context context,
                             List<Node> datas, int defaultExpandLevel, int unCheckImage, int checkImage,int count) {
        super(mTree, context, datas, defaultExpandLevel, unCheckImage, checkImage);
        this.count = count;
    }

    private final class ViewHolder {
        CheckBox cb;
        ImageView icon;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A layout is inflated only when there is no recycled row; its holder is stored in the tag
        // so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_select_tree);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The checked state is set from the node on every bind because a recycled row still shows
        // the previous node's state.
        viewHolder.cb.setChecked(node.isChecked());
        // An icon of -1 means no icon, and resource 0 clears any image left over from the row's
        // previous node.
        if (node.getIcon() == -1) {
            viewHolder.icon.setImageResource(0);
        } else {
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.cb.setText(node.getName());

        // viewHolder is reassigned above, so a final copy is needed for the anonymous listener to
        // use it.
        final ViewHolder finalViewHolder = viewHolder;
        // The listener is replaced on each bind so it refers to this node and position; when it
        // runs, the checkbox has already toggled, so isChecked gives the new state.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //3 == count 表示三级
                setChecked(node, finalViewHolder.cb.isChecked(), count);
                if (checkedInterface != null) {
                    checkedInterface.setCheckedInfo(position, finalViewHolder.cb.isChecked());
                }
            }
        });
        return convertView;
    }


    public void setCheckedInterface(CheckedInterface checkedInterface) {
        this.checkedInterface = checkedInterface;
    }
}
