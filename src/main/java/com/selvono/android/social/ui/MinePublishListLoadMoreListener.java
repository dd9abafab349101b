/*
 * Scroll trigger for loading more of the off-shelf list. It starts a load only when the adapter
 * exists with at least one row, canLoadMore is false (no load running) and refreshing is false
 * (end not reached). It then sets canLoadMore, shows the loading view and calls
 * setOffShelfCallback with pageCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 我的发布更多房源下拉列表
 * 
 */
final class MinePublishListLoadMoreListener implements RefreshCallback {
    /** 发布列表管理器 */
    final EsfMinePublishManage manager;

    /**
     * 初始化监听器
     * 
     * @param manager 界面管理器
     */
    MinePublishListLoadMoreListener(final EsfMinePublishManage manager) {
        // Whatever handles pageCallback has to clear canLoadMore again, or every later scroll is
        // ignored.
        this.manager = manager;
    }

    /**
     * 加载更多
     */
    @Override
    public final void onRefresh() {
        // 列表非空、未在加载且未加载完时才加载下一页
        if (manager.offShelfAdapter != null && !manager.canLoadMore && !manager.refreshing
                && manager.offShelfAdapter.getCount() != 0) {
            // 设置异步线程运行标记为真
            manager.canLoadMore = true;
            // 显示加载视图
            manager.loadingView.setVisibility(View.VISIBLE);
            // 加载下一页
            manager.setOffShelfCallback(manager.activity, manager.pageCallback);
        }
    }
}
