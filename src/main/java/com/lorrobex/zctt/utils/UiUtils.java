/*
 * Shortcuts for common UI actions: hiding the keyboard, setting up the title bar's right-hand
 * button, showing short toasts and showing preset GeneralDialog confirm dialogs. The dialog
 * overloads differ in their button texts, their listeners and whether setCancelable(false) is
 * applied.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrobex.zctt.weight.GeneralDialog;

public class UiUtils {

    /**
     * Delegates to KeyBoardUtils.
     */
    public static void hideKeyboard(Context context, View view) {
        KeyBoardUtils.hideKeyboard(context, view);
    }

    /**
     * 标题栏右侧按钮：图标（iconRes 为 0 时不设）、文字和点击事件
     */
    public static void initRightTopView(Activity activity, TextView rightView, int iconRes, String text, View.OnClickListener listener) {
        // The view is made visible on every call. The icon goes at the start side, and an iconRes
        // of 0 keeps whatever drawables the view already has.
        rightView.setVisibility(View.VISIBLE);
        if (iconRes != 0) {
            rightView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        rightView.setText(text);
        rightView.setOnClickListener(listener);
    }

    /**
     * A null context or an empty message does nothing, so callers can pass server text without
     * checking it first.
     */
    public static void shortToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a fixed short message through shortToast.
     */
    public static void showSecurityToast(Context context) {
        shortToast(context, "应用正在安全环境中运行");
    }

    /**
     * The cancel button has no listener, and setCancelable is not called, so the builder's own
     * default applies.
     */
    public static void showGeneralDialog(Context context, String msg, GeneralDialog.OnConfirmListener confirmListener) {
        new GeneralDialog.Builder(context)
                .setTitle("")
                .setMsg(msg)
                .setCancelButton("取消")
                .setConfrimButton("确定", confirmListener)
                .build()
                .show();
    }

    /**
     * 只能通过按钮关闭，保证 cancel 回调一定执行
     */
    public static void showGeneralDialog(Context context, String msg, GeneralDialog.OnCancelListener cancelListener, GeneralDialog.OnConfirmListener confirmListener) {
        // Fills in an empty title and the default 取消 and 确定 button texts.
        showGeneralDialog(context, "", msg, "取消", "确定", cancelListener, confirmListener);
    }

    /**
     * Full form with custom title, message, button texts and listeners. The other two-button
     * overload passes through here.
     */
    public static void showGeneralDialog(Context context, String title, String msg, String cancelText, String confirmText,
                                         GeneralDialog.OnCancelListener cancelListener, GeneralDialog.OnConfirmListener confirmListener) {
        new GeneralDialog.Builder(context)
                .setTitle(title)
                .setMsg(msg)
                .setCancelable(false)
                .setCancelButton(cancelText, cancelListener)
                .setConfrimButton(confirmText, confirmListener)
                .build()
                .show();
    }

    /**
     * Confirm button only, with setCancelable(false) set.
     */
    public static void showSingleGeneralDialog(Context context, String msg, GeneralDialog.OnConfirmListener confirmListener) {
        new GeneralDialog.Builder(context)
                .setTitle("")
                .setMsg(msg)
                .setCancelable(false)
                .setConfrimButton("确定", confirmListener)
                .build()
                .show();
    }
}
