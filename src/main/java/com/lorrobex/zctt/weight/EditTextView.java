/*
 * Turns typing into one delayed notification per pause. Each afterTextChanged cancels any pending
 * callback, stores the latest text and posts delayRun again. The EditTextChanged listener
 * therefore receives the text 500 ms after the last edit, or at once when the field becomes empty.
 * The Handler is created with the no-argument constructor, so it posts to the looper of the thread
 * that builds the view.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorrobex.zctt.listener.EditTextChanged;

public class EditTextView extends EditText implements TextWatcher {

    private String editString;
    private Handler handler = new Handler();
    /**
     * Reads editString when it runs rather than when it is posted, so it always reports the newest
     * text.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (textChanged != null)
                textChanged.TextChanged(editString);
        }
    };
    private EditTextChanged textChanged;

    public EditTextView(Context context) {
        this(context, null);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view registers itself as its own watcher, so debouncing works without any setup by
        // the caller.
        addTextChangedListener(this);
        setFocusableInTouchMode(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (delayRun != null) {
            // Drops the pending report. For example, typing "a" and then "ab" 300 ms apart gives a
            // single callback with "ab", 500 ms after the second key.
            handler.removeCallbacks(delayRun);
        }
        editString = s.toString();

        // Notify immediately when cleared, otherwise debounce the input
        if (editString.length() == 0) {
            handler.postDelayed(delayRun, 0);
        } else {
            handler.postDelayed(delayRun, 500L);
        }
    }

    /**
     * If this is still null when delayRun fires, that edit is silently not reported.
     */
    public void setTextWatcher(EditTextChanged textChanged) {
        this.textChanged = textChanged;
    }

}
