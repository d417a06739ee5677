package com.lorrobex.zctt.listener;

/**
 * 实现下拉刷新，上拉加载更多列表
 */

public interface SmartRefreshLoadInterface {

    // 下拉刷新数据
    void RefreshListener();

    // 上拉加载更多数据
    void LoadMoreListener();
}
