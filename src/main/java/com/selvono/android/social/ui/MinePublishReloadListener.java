/*
 * Runs when the list view's action fires: it hides the manager's operation layout if one exists,
 * then starts loadSold on the manager's activity with soldCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * 重新加载监听器
 * 
 */
final class MinePublishReloadListener implements ViewActionListener<ListView> {
    /** 管理器 */
    final EsfMinePublishManage manager;

    /**
     * 初始化监听器
     * 
     * @param manager 管理器
     */
    MinePublishReloadListener(final EsfMinePublishManage manager) {
        this.manager = manager;
    }

    /**
     * 重新加载房源列表
     */
    @Override
    public final void onAction() {
        // 操作选择视图不显示
        if (manager.contentLayout != null) {
            // contentLayout may not exist yet, so it is null-checked before it is hidden.
            manager.contentLayout.setVisibility(View.GONE);
        }
        // The activity and callback are read from the manager at the moment the action fires.
        manager.loadSold(manager.activity, manager.soldCallback);
    }
}
