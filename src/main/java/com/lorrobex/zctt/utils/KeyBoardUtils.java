/*
 * Controls the soft keyboard: it enables or disables text input on an EditText, forces the
 * keyboard open, hides it, and hides it when a touch lands outside the focused EditText.
 * TouchEvent checks ACTION_DOWN events against the focused view's bounds through isShouldHideInput
 * before hiding.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * 设置输入框是否可输入文本
     */
    public static void inputType(EditText editText, boolean isSee) {

        if (isSee) {

            editText.setInputType(InputType.TYPE_CLASS_TEXT);

        } else {

            // TYPE_NULL stops the field from taking soft keyboard text input; passing isSee as
            // true restores plain text input.
            editText.setInputType(InputType.TYPE_NULL);


        }

    }


    /**
     * 强制显示软键盘
     *
     * @param context
     * @param et      EditText组件
     */
    public static void showSoftKeyboard(Context context, EditText et) {
        if (et == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_FORCED keeps the keyboard shown until it is explicitly hidden.
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide against, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void TouchEvent(Activity mActivity, MotionEvent ev) {
        // Only the press starts a check, so the moves and release of the same gesture don't hide
        // the keyboard again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = mActivity.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideKeyboard(mActivity, v);
            }
        }
    }

    private static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive. An EditText at (100, 200) sized 300 by 50 spans x from 100
            // to 400 and y from 200 to 250, so a tap at (150, 220) keeps the keyboard and a tap at
            // (50, 220) hides it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
