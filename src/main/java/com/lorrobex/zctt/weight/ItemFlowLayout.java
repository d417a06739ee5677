/*
 * Inflates the item_search_type layout into this LinearLayout and looks up its title TextView and
 * its FlowLayout. Both lookups are local variables in init, so no other member reaches those
 * views.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.support.design.internal.FlowLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;

import java.util.ArrayList;

public class ItemFlowLayout extends LinearLayout {
    private ArrayList<String> datas;
    /**
     * The shorter constructors chain to the three-argument one, so init runs once for each
     * creation path.
     */
    public ItemFlowLayout(Context context) {
        this(context, null);
    }

    public ItemFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_search_type,this);
        TextView titleView = (TextView)findViewById(R.id.titleView);
        FlowLayout flowLayout = (FlowLayout)findViewById(R.id.flowLayout);
    }
}
