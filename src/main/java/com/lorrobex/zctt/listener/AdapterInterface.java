/*
 * Single callback that reports the position of a clicked item.
 */
package com.lorrobex.zctt.listener;

public interface AdapterInterface {

    // 条目点击的回调
    void onItemCilck(int position);
}
