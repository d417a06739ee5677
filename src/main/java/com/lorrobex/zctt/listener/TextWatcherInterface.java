package com.lorrobex.zctt.listener;

/**
 * Reports whether text is present, along with the text itself.
 */
public interface TextWatcherInterface {

    /**
     * TextView 输入回调
     */
    void TextChanged(boolean isHasText, String info);
}
