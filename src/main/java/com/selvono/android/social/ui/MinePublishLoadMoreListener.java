/*
 * Scroll trigger for loading more of the on-sale list. It starts a load only when the adapter
 * exists with rows, isSearchMode is false (nothing running) and isCityChanged is false (end not
 * reached). It then marks the load running, shows the loading view and calls setSoldCallback with
 * pendingCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 滚动加载更多监听器
 * 
 */
final class MinePublishLoadMoreListener implements RefreshCallback {
    /** 管理器 */
    final EsfMinePublishManage manager;

    /**
     * 初始化监听器
     * 
     * @param manager 管理器
     */
    MinePublishLoadMoreListener(final EsfMinePublishManage manager) {
        this.manager = manager;
    }

    /**
     * 加载更多在售房源
     */
    @Override
    public final void onRefresh() {
        // 列表非空、未在加载且未加载完时才加载下一页
        if (manager.onSaleAdapter != null && !manager.isSearchMode && !manager.isCityChanged
                && manager.onSaleAdapter.getCount() != 0) {
            // 标记正在加载
            manager.isSearchMode = true;
            // 加载等待状态 
            manager.loadingView.setVisibility(View.VISIBLE);
            // Whatever handles pendingCallback must clear isSearchMode, or later scrolls never
            // load again.
            manager.setSoldCallback(manager.activity, manager.pendingCallback);
        }
    }
}
