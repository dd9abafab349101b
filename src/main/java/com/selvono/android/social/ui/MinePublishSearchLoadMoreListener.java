/*
 * Scroll trigger for loading more of the sold list. It starts a load only when soldAdapter exists
 * with rows, isAsyncRunning is false and isDataLoaded is false. It then marks the load running,
 * shows the loading view and calls setOnSaleCallback with searchCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 搜索滚动加载更多监听器
 * 
 */
final class MinePublishSearchLoadMoreListener implements RefreshCallback {
    /** 管理器 */
    final EsfMinePublishManage manager;

    /**
     * 初始化监听器
     * 
     * @param manager 管理器
     */
    MinePublishSearchLoadMoreListener(final EsfMinePublishManage manager) {
        this.manager = manager;
    }

    /**
     * 加载更多房源
     */
    @Override
    public final void onRefresh() {
        // isDataLoaded set means the last page was short or empty, so scrolling stops asking; a
        // zero-row adapter also blocks loading.
        if (manager.soldAdapter != null && !manager.isAsyncRunning && !manager.isDataLoaded
                && manager.soldAdapter.getCount() != 0) {
            // 设置异步加载线程数据为真
            manager.isAsyncRunning = true;
            // 显示加载等待视图
            manager.loadingView.setVisibility(View.VISIBLE);
            // 加载下一页
            manager.setOnSaleCallback(manager.activity, manager.searchCallback);
        }
    }
}
