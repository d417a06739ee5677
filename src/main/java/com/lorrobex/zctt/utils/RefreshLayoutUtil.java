/*
 * Connects a SmartRefreshLayout's pull-down and pull-up gestures to a SmartRefreshLoadInterface,
 * and ends both animations in one call. Callers call initSmartRefresh once for setup, then
 * RefreshFinish after each load completes.
 */
package com.lorrobex.zctt.utils;

import com.lorrobex.zctt.listener.SmartRefreshLoadInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshLayoutUtil {

    /**
     * 下拉刷新 → RefreshListener，上拉加载 → LoadMoreListener
     */
    public static void initSmartRefresh(SmartRefreshLayout refreshLayout, final SmartRefreshLoadInterface loadInterface) {
        // Each anonymous listener forwards to the matching interface method and ignores the layout
        // argument.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadInterface.RefreshListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadInterface.LoadMoreListener();
            }
        });
    }

    /**
     * 关闭刷新和加载
     */
    public static void RefreshFinish(SmartRefreshLayout refreshLayout) {
        // Finishing both states means one call ends whichever of the two gestures started the
        // load, so the caller does not need to know which one it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
