/*
 * Single callback reporting a clicked child as a position plus an index.
 */
package com.lorrobex.zctt.listener;

public interface ItemClickListener {

    // 点击事件
    void ItemChildClick(int position,int index);
}
