/*
 * Runs when the off-shelf list's action fires: it hides the manager's operation layout if one
 * exists, then starts loadOffShelf on the manager's activity with offShelfCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * 下架房源列表刷新监听器
 * 
 */
final class MinePublishTopRefreshListener implements ViewActionListener<ListView> {
    /** 管理器 */
    final EsfMinePublishManage manager;

    /**
     * 初始化监听器
     * 
     * @param manager 管理器
     */
    MinePublishTopRefreshListener(final EsfMinePublishManage manager) {
        this.manager = manager;
    }

    /**
     * 调用刷新操作
     */
    @Override
    public final void onAction() {
        // 操作选择视图不显示
        if (manager.contentLayout != null) {
            // contentLayout may not exist yet, so it is null-checked before it is hidden.
            manager.contentLayout.setVisibility(View.GONE);
        }
        // 加载房源信息
        manager.loadOffShelf(manager.activity, manager.offShelfCallback);
    }
}
