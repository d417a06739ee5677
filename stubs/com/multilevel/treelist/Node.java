// Stand-in for the multilevel treelist library (com.multilevel.treelist.Node), written for this
// project from its callers. Parent and children are linked by TreeListViewAdapter.
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final String id;
    private final String pId;
    private final String name;
    private boolean isExpand;
    private boolean isChecked;
    private int icon = -1;
    private Node parent;
    private final List<Node> children = new ArrayList<Node>();

    public Node(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /** 0 for a root. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** Icon resource for the expand state, -1 for none (leaves). */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** null for a root. */
    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /** Never null; empty for a leaf. */
    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
