/*
 * Forwards a refresh request to activity.loadMore(), so the refresh control takes whatever loading
 * path the activity chooses. It keeps no state of its own.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 重新加载监听器
 * 
 */
final class ReloadListener implements RefreshCallback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造重新加载监听器
     * @param activity 圈子帖子列表窗口
     */
    ReloadListener(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadMore();
    }
    
}
