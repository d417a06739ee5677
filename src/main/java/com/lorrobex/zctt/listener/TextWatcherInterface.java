package com.lorrobex.zctt.listener;

/**
 * Reports whether the text passed the view's check, along with the text itself.
 */
public interface TextWatcherInterface {

    /**
     * TextView 输入回调
     */
    void TextChanged(boolean isValid, String info);
}
