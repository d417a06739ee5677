/*
 * Shows a string in two text views and offers a toggle only when the first view cuts the text off.
 * setContent writes the same string into contentView and showView. After every layout pass, a
 * global layout listener checks the last line of contentView for ellipsized characters and calls
 * viewChange to show or hide openView. Tapping openView swaps which of the two text views is
 * visible and switches its label between two texts.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;

/**
 * 类描述：可以展开和收起的TextView
 */

public class EllipsizeTextView extends LinearLayout {
    private TextView contentView;
    private TextView showView;
    private TextView openView;
    private OnEllipsisListener onEllipsisListener;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.textview_ellipsize, this);
        contentView = (TextView) findViewById(R.id.contentView);
        showView = (TextView) findViewById(R.id.showView);
        openView = (TextView) findViewById(R.id.openView);
        // Runs after every global layout, so text set later through setContent is checked again.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = contentView.getLayout();
                // getLineCount returns 0 while no layout exists, so the lines > 0 test also keeps
                // the getLayout result from being used before it exists.
                int lines = contentView.getLineCount();
                if (lines > 0) {
                    // Only the last laid-out line is inspected. A count above zero means
                    // characters were replaced by an ellipsis there.
                    int ellipsisCount = layout.getEllipsisCount(lines - 1);
                    viewChange(ellipsisCount > 0);
                }
            }
        });
        openView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentView.getVisibility() == View.VISIBLE) {
                    contentView.setVisibility(View.GONE);
                    showView.setVisibility(View.VISIBLE);
                    openView.setText("收起");
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    showView.setVisibility(View.GONE);
                    openView.setText("详情");
                }
            }
        });
    }

    public void setContent(String string) {
        contentView.setText(string);
        showView.setText(string);
    }

    /**
     * Both views hold the same string from setContent, so this returns whichever one is currently
     * visible.
     */
    public String getContent(){
        if (contentView.getVisibility() == View.VISIBLE){
            return contentView.getText().toString();
        }else{
            return showView.getText().toString();
        }
    }

    private void viewChange(boolean isEllipsized) {
        // INVISIBLE rather than GONE keeps the toggle's space in the row.
        openView.setVisibility(isEllipsized ? View.VISIBLE : View.INVISIBLE);
        // When nothing is cut off, the view resets to the contentView state, so an earlier
        // expanded state does not remain.
        if (!isEllipsized) {
            contentView.setVisibility(View.VISIBLE);
            showView.setVisibility(View.GONE);
            openView.setText("详情");
        }
    }

    public void setOnEllipsisListener(OnEllipsisListener onEllipsisListener) {
        this.onEllipsisListener = onEllipsisListener;
    }

    public interface OnEllipsisListener {
        void onEllipsis(boolean isEllipsis, int lineCount);
    }
}
