/*
 * Custom LinearLayout row that inflates view_item_title into itself and fills its title and
 * content TextViews from the itemTitle and itemContent XML attributes. setTvContent and getContent
 * then change and read only the content text.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;

/**
 * 类描述： 标题 + 内容 + 箭头 的一行
 */
public class ItemTitleView extends LinearLayout {
    /**
     * Both fields are set once in the constructor and read by the two public methods.
     */
    private TextView titleText;
    private TextView contentText;

    /**
     * Every constructor ends in the three-argument one. When the row is built in code, attrs is
     * null, so both texts start empty.
     */
    public ItemTitleView(Context context) {
        this(context, null);
    }

    public ItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this row, so
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.view_item_title, this);
        titleText = (TextView) findViewById(R.id.itemTitleText);
        contentText = (TextView) findViewById(R.id.itemContentText);
        // Reads the custom attributes declared in the ItemTitleView styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleView);
        titleText.setText(ta.getString(R.styleable.ItemTitleView_itemTitle));
        contentText.setText(ta.getString(R.styleable.ItemTitleView_itemContent));
        // The TypedArray must be recycled after use, and it is not read after this point.
        ta.recycle();
    }

    /**
     * Changes only the content text. The title stays as it was set from XML.
     */
    public void setTvContent(String content) {
        contentText.setText(content);
    }

    /**
     * Never null: "" when nothing is shown.
     */
    public String getContent() {
        CharSequence text = contentText.getText();
        return text == null ? "" : text.toString();
    }
}
