/*
 * A labelled form row that is either an editable field (mEditText) or a display-only text
 * (mTextView). The mode comes from iivWithInput in init and can be switched later with setNeeded.
 * The mNeedInput flag decides which view getContent, setText, setInputColor and setEditTextLength
 * use. The styled attributes also set the hint or initial content, the required star, the divider,
 * an arrow icon with visibility, the input type and the allowed digits.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.listener.TextWatcherInterface;
import com.lorrobex.zctt.utils.Utils;

/**
 * 类描述： 输入视图
 */

public class ItemInputView extends LinearLayout {
    private TextView mStarTextView;
    private EditText mEditText;
    private TextView mTextView;
    /**
     * Kept as a field so setNeeded can apply the same digit restriction again when editing is
     * turned on later.
     */
    private String digits;
    private boolean mNeedInput;
    private ImageView mArrowImageView;
    /**
     * Kept so setNeeded can apply the input type again. The decimal variant read in init is not
     * stored.
     */
    private int inputTypeTest;
    private TextView labelTextView;

    public ItemInputView(Context context) {
        this(context, null);
    }

    public ItemInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemInputView);

        //属性获取
        String titleString = ta.getString(R.styleable.ItemInputView_iivTitle);
        String hint = ta.getString(R.styleable.ItemInputView_iivTextHint);
        String content = ta.getString(R.styleable.ItemInputView_iivContent);
        boolean needStar = ta.getBoolean(R.styleable.ItemInputView_iivWithStar, true);
        boolean isline = ta.getBoolean(R.styleable.ItemInputView_iivWithLine, true);
        // The arrow is hidden unless iivShowArrow is set.
        boolean isShowArrow = ta.getBoolean(R.styleable.ItemInputView_iivShowArrow, false);
        boolean needNumberKey = ta.getBoolean(R.styleable.ItemInputView_iivShowNumberKey, false);
        // Falls back to R.mipmap.go. The icon is set as the background, not as the image source.
        int arrowIconValue = ta.getResourceId(R.styleable.ItemInputView_iivRightIcon, R.mipmap.go);
        //输入类型
        inputTypeTest = ta.getInteger(R.styleable.ItemInputView_iivInputType, InputType.TYPE_CLASS_TEXT);
        // Reads the same attribute as inputTypeTest, only with a decimal-number default. When the
        // input type attribute is set, both values are equal, so needNumberKey only matters when
        // the attribute is unset.
        int inputTypeNumber = ta.getInteger(R.styleable.ItemInputView_iivInputType, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Null when unset, and the TextUtils.isEmpty checks below then skip the key listener.
        digits = ta.getString(R.styleable.ItemInputView_iivDigits);
        mNeedInput = ta.getBoolean(R.styleable.ItemInputView_iivWithInput, false);
        LayoutInflater.from(context).inflate(R.layout.view_item_input, this);
        labelTextView = (TextView) findViewById(R.id.labelTextView);
        mStarTextView = (TextView) findViewById(R.id.starTextView);
        mEditText = (EditText) findViewById(R.id.etName);
        mTextView = (TextView) findViewById(R.id.textView);
        mArrowImageView = (ImageView) findViewById(R.id.arrowImageView);
        View lineView = findViewById(R.id.lineView);

        mArrowImageView.setBackgroundResource(arrowIconValue);
        //是否可输入
        if (mNeedInput) {
            mEditText.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
            // Non-empty content takes precedence, and the hint is used only when there is no
            // initial content.
            if (TextUtils.isEmpty(content)) {
                mEditText.setHint(hint);
            } else {
                mEditText.setText(content);
            }
            if (needNumberKey) {
                mEditText.setInputType(inputTypeNumber);
            } else {
                mEditText.setInputType(inputTypeTest);
            }
            // After the input type, which would replace this key listener.
            if (!TextUtils.isEmpty(digits)) {
                mEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
            }

        } else {
            mEditText.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(content)) {
                mTextView.setHint(hint);
            } else {
                mTextView.setText(content);
            }
        }

        labelTextView.setText(titleString);

        //是否必填
        if (needStar) {
            mStarTextView.setVisibility(VISIBLE);
        } else {
            mStarTextView.setVisibility(INVISIBLE);
        }

        //是否有分割线
        if (isline) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }

        //是否有箭头
        if (isShowArrow) {
            mArrowImageView.setVisibility(VISIBLE);
        } else {
            mArrowImageView.setVisibility(GONE);
        }
        ta.recycle();
    }

    /**
     * Only acts in input mode. It replaces every existing filter, including any passed to
     * setEditFilter. For example, 11 caps the field at 11 characters.
     */
    public void setEditTextLength(int lenth) {
        if (mNeedInput) {
            InputFilter[] filters = {new InputFilter.LengthFilter(lenth)};
            mEditText.setFilters(filters);
        }
    }

    public String getContent() {
        // Reads whichever view mNeedInput selects, trimmed. Blank text becomes "".
        String content = (mNeedInput ? mEditText.getText().toString() : mTextView.getText().toString()).trim();
        if (TextUtils.isEmpty(content)) {
            return "";
        } else return content;
    }

    /**
     * Has no effect in display-only mode.
     */
    public void setInputColor(int color) {
        if (mNeedInput)
            mEditText.setTextColor(color);
    }

    public void setText(String text) {
        if (mNeedInput) {
            mEditText.setText(text);
            // Moves the cursor to the end after the text is set from code (the filters may have
            // shortened it).
            if (!Utils.isEmpty(text)) {
                mEditText.setSelection(mEditText.getText().length());
            }
        } else mTextView.setText(text);
    }

    public void setLabelText(String labelValue) {
        labelTextView.setText(labelValue);
    }

    /**
     * Forces display mode but leaves mNeedInput unchanged. If the row was editable, getContent and
     * setText keep using the hidden mEditText.
     */
    public void showText(String text) {
        mTextView.setText(text);
        mTextView.setVisibility(VISIBLE);
        mEditText.setVisibility(GONE);
        mStarTextView.setVisibility(INVISIBLE);
        mArrowImageView.setVisibility(GONE);
    }

    /**
     * Updates mNeedInput so the routing methods follow the new mode. It uses inputTypeTest, so the
     * decimal default picked through iivShowNumberKey is not applied here.
     */
    public void setNeeded(boolean needed) {
        mNeedInput = needed;
        if (needed) {
            mEditText.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
            mEditText.setInputType(inputTypeTest);
            // Applied after setInputType for the same reason as in init.
            if (!TextUtils.isEmpty(digits)) {
                mEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
            }
        } else {
            mEditText.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
        }

    }

    /**
     * Expects one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
     */
    public void setArrowVisibility(int visibility) {
        mArrowImageView.setVisibility(visibility);
    }

    /**
     * The watcher is attached to mEditText in either mode and always reports false as its first
     * argument.
     */
    public void addTextWatch(final TextWatcherInterface watcher) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (watcher != null) {
                    watcher.TextChanged(false, s.toString());
                }
            }
        });
    }

    /**
     * Replaces all filters, including a length filter set by setEditTextLength.
     */
    public void setEditFilter(InputFilter[] ff) {
        mEditText.setFilters(ff);
    }
}
