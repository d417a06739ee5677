/*
 * Single callback reporting an item's position and whether it is now checked.
 */
package com.lorrobex.zctt.listener;

public interface CheckedInterface {

    // 擦干是否选中的回调
    void setCheckedInfo(int position, boolean isChecked);
}
