package com.lorrobex.zctt.listener;

/**
 * Like CheckedInterface, but reports the selected names joined by commas, not a position.
 */
public interface SearchCheckedInterface {

    // 擦干是否选中的回调
    void setCheckedInfo(String names, boolean isChecked);
}
