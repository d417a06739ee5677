package com.lorrobex.zctt.listener;

/**
 * Like CheckedInterface, but keyed by a search id, not a position.
 */
public interface SearchCheckedInterface {

    // 擦干是否选中的回调
    void setCheckedInfo(String searchId, boolean isChecked);
}
