/*
 * Adds a horizontal ProgressBar as a child of the WebView and drives it from a WebChromeClient set
 * in the constructor. The two shorter constructors pass through to the three-argument one, so
 * every way of creating the view builds the bar.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar on top, driven by its own WebChromeClient and hidden at 100.
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // This is 3dp in pixels, truncated by the cast: at density 2.0 it is 6, and at 1.5 it is
        // 4.5, which becomes 4.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView extends AbsoluteLayout, so these params pin the bar at x 0, y 0 across the full
        // width.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        addView(progressBar);
        // A later setWebChromeClient call on this view replaces this client, and the bar then
        // stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
