/*
 * Runs when the list view's action fires: it hides the manager's operation layout if one exists,
 * then starts loadOnSale on the manager's activity with onSaleCallback to receive the result.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * 在售房源列表刷新监听器
 * 
 */
final class MinePublishFetchListener implements ViewActionListener<ListView> {
    /** 管理器 */
    final EsfMinePublishManage manager;

    /**
     * 初始化监听器
     * 
     * @param manager 管理器
     */
    MinePublishFetchListener(final EsfMinePublishManage manager) {
        this.manager = manager;
    }

    /**
     * 加载在售房源数据
     */
    @Override
    public final void onAction() {
        // 操作选择视图不显示
        if (manager.contentLayout != null) {
            // contentLayout may not exist yet, so it is null-checked before it is hidden.
            manager.contentLayout.setVisibility(View.GONE);
        }
        // The activity and callback are read from the manager each time the action fires.
        manager.loadOnSale(manager.activity, manager.onSaleCallback);
    }
}
