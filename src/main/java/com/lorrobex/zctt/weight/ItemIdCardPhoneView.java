/*
 * A form row that shows a label, an optional star, an optional divider and one of two input
 * fields. The field is chosen by the icpIsIdCard attribute. isIdCard is set once in init, and
 * every later setter and getter routes to the field it selects. The watchers check identity-card
 * input by length and IdCardUtil and color the text black or red. addTextWatch also passes the
 * result and the text to a caller's listener.
 */
package com.lorrobex.zctt.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrobex.zctt.R;
import com.lorrobex.zctt.listener.TextWatcherInterface;
import com.lorrobex.zctt.utils.IdCardUtil;
import com.lorrobex.zctt.utils.KeyBoardUtils;

/**
 * 类描述：身份证，手机视图
 */

public class ItemIdCardPhoneView extends LinearLayout {
    /**
     * Fixed after init. No method changes it, so the choice of field cannot be switched at
     * runtime.
     */
    private boolean isIdCard;
    private TextView mStarTextView;
    private EditText itemIdCard;
    private EditText itemPhone;
    private TextView titleTextView;

    public ItemIdCardPhoneView(Context context) {
        this(context, null);
    }

    public ItemIdCardPhoneView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemIdCardPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The attributes are read before inflation and recycled at the end of init. The star, the
        // line and the identity-card mode all default to true when unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemIdCardPhoneView);
        boolean needStar = ta.getBoolean(R.styleable.ItemIdCardPhoneView_icpWithStar, true);
        boolean isline = ta.getBoolean(R.styleable.ItemIdCardPhoneView_icpWithLine, true);
        isIdCard = ta.getBoolean(R.styleable.ItemIdCardPhoneView_icpIsIdCard, true);
        String titleString = ta.getString(R.styleable.ItemIdCardPhoneView_icpTitle);

        LayoutInflater.from(context).inflate(R.layout.view_item_idcard_phone, this);
        mStarTextView = (TextView) findViewById(R.id.starTextView);
        itemIdCard = (EditText) findViewById(R.id.itemIdCard);
        itemPhone = (EditText) findViewById(R.id.itemPhone);
        titleTextView = (TextView) findViewById(R.id.labelTextView);
        View lineView = findViewById(R.id.lineView);

        titleTextView.setText(titleString);

        //是否必填
        if (needStar) {
            mStarTextView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the star's space, so the label position does not change.
            mStarTextView.setVisibility(INVISIBLE);
        }

        //是身份证还是手机号
        if (isIdCard) {
            itemIdCard.setVisibility(VISIBLE);
            itemPhone.setVisibility(GONE);
        } else {
            itemIdCard.setVisibility(GONE);
            itemPhone.setVisibility(VISIBLE);
        }

        //是否有分割线
        if (isline) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
        ta.recycle();
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    /**
     * Only false does anything. Passing true leaves the field as it is, so this method cannot undo
     * an earlier false.
     */
    public void setNeeded(boolean needed) {
        if (!needed) {
            if (isIdCard) {
                KeyBoardUtils.inputType(itemIdCard, false);
            } else {
                KeyBoardUtils.inputType(itemPhone, false);
            }
        }
    }

    public void setLableText(String text) {
        if (isIdCard) {
            itemIdCard.setText(text);
        } else {
            itemPhone.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (isIdCard) {
            itemIdCard.setTextColor(color);
        } else {
            itemPhone.setTextColor(color);
        }
    }

    /**
     * Does nothing in phone mode. Each call adds one more watcher, so calling it twice colors the
     * text twice per edit.
     */
    public void addIdCardWatch() {
        if (isIdCard) {
            itemIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The length must be 15 or 18 before IdCardUtil is asked. For example, 17
                    // characters are always red, while 18 characters that pass the check turn
                    // black.
                    if ((s.length() == 15 || s.length() == 18) && IdCardUtil.isIdCard(s.toString())) {
                        itemIdCard.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        itemIdCard.setTextColor(getResources().getColor(R.color.Red));
                    }
                }
            });
        }
    }

    /**
     * Do not combine this with addIdCardWatch on the same view, or both watchers will set the
     * color on every edit.
     */
    public void addTextWatch(final TextWatcherInterface watcher) {
        if (isIdCard) {
            itemIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean result = false;
                    // result is true only for a valid identity number. The phone branch below
                    // always reports false and never colors the text.
                    if ((s.length() == 15 || s.length() == 18) && IdCardUtil.isIdCard(s.toString())) {
                        itemIdCard.setTextColor(getResources().getColor(R.color.black));
                        result = true;
                    } else {
                        itemIdCard.setTextColor(getResources().getColor(R.color.Red));
                    }
                    if (watcher != null) {
                        watcher.TextChanged(result, s.toString());
                    }
                }
            });
        } else {
            itemPhone.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Returns the trimmed text of the active field. Input that is only spaces comes back as "".
     */
    public String getContent() {
        String content;
        if (isIdCard){
             content = itemIdCard.getText().toString().trim();
        }else{
             content = itemPhone.getText().toString().trim();
        }
        if (TextUtils.isEmpty(content)){
            return "";
        }else return content;
    }
}
