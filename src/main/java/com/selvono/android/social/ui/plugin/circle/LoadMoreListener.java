/*
 * Hands the list's action event straight to activity.loadDynamics(). The listener keeps no state
 * of its own, and onAction receives no arguments.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * 加载更多监听器
 * 
 */
final class LoadMoreListener implements ViewActionListener<ListView> {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造加载更多监听器
     * @param activity 圈子帖子列表窗口
     */
    LoadMoreListener(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.loadDynamics();
    }
    
}
