// Stand-in for the multilevel treelist library (com.multilevel.treelist.TreeListViewAdapter),
// written for this project from its callers: shows the nodes as an indented tree in a ListView;
// tapping a row with children expands or collapses it.
package com.multilevel.treelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links the given nodes into a forest by matching each node's pId against the ids, so a pId that
 * matches no id or the node itself makes a root, then flattens the forest depth first with nodes
 * shallower than defaultExpandLevel expanded, and shows only nodes whose ancestors are all
 * expanded. A row tap on a non-leaf toggles it and refreshes its icon and the visible rows;
 * setChecked pushes a state down to descendants and then recomputes each ancestor. Subclasses
 * build rows in getConvertView, which are indented 20 dp per level.
 */
public abstract class TreeListViewAdapter extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /** Every node, depth first in input order. */
    private final List<Node> mAllNodes = new ArrayList<Node>();
    private final List<Node> mVisibleNodes = new ArrayList<Node>();
    private final int iconExpand;
    private final int iconNoExpand;
    private final int indent;

    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(tree, context, datas, defaultExpandLevel, -1, -1);
    }

    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        indent = (int) (20 * context.getResources().getDisplayMetrics().density);
        Map<String, Node> byId = new HashMap<String, Node>();
        for (Node node : datas) {
            node.setParent(null);
            node.getChildren().clear();
            byId.put(node.getId(), node);
        }
        List<Node> roots = new ArrayList<Node>();
        for (Node node : datas) {
            Node parent = byId.get(node.getpId());
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        for (Node root : roots) {
            addDepthFirst(root, defaultExpandLevel);
        }
        refreshVisible();
        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
            }
        });
    }

    private void addDepthFirst(Node node, int defaultExpandLevel) {
        mAllNodes.add(node);
        node.setExpand(node.getLevel() < defaultExpandLevel);
        updateIcon(node);
        for (Node child : node.getChildren()) {
            addDepthFirst(child, defaultExpandLevel);
        }
    }

    private void updateIcon(Node node) {
        node.setIcon(node.isLeaf() ? -1 : node.isExpand() ? iconExpand : iconNoExpand);
    }

    private void refreshVisible() {
        mVisibleNodes.clear();
        for (Node node : mAllNodes) {
            Node p = node.getParent();
            while (p != null && p.isExpand()) {
                p = p.getParent();
            }
            if (p == null) {
                mVisibleNodes.add(node);
            }
        }
    }

    private void expandOrCollapse(int position) {
        if (position < 0 || position >= mVisibleNodes.size()) {
            return;
        }
        Node node = mVisibleNodes.get(position);
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        updateIcon(node);
        refreshVisible();
        notifyDataSetChanged();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /**
     * Checks or unchecks node and all its descendants, then updates its ancestors. With count 3
     * (three-level selection) a parent is checked only when all its children are; with any other
     * count a parent is checked when any of its children is.
     */
    protected void setChecked(Node node, boolean checked, int count) {
        checkDown(node, checked);
        for (Node p = node.getParent(); p != null; p = p.getParent()) {
            boolean all = true;
            boolean any = false;
            for (Node child : p.getChildren()) {
                all &= child.isChecked();
                any |= child.isChecked();
            }
            p.setChecked(count == 3 ? all : any);
        }
        notifyDataSetChanged();
    }

    private void checkDown(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            checkDown(child, checked);
        }
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mVisibleNodes.get(position);
        View view = getConvertView(node, position, convertView, parent);
        view.setPadding(node.getLevel() * indent, view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
        // A focusable child (the row's CheckBox) would otherwise keep the row from getting item clicks.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        return view;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
