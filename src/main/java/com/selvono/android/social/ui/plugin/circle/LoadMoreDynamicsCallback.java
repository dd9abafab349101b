/*
 * Appends the next page of posts to the activity's list when a load-more request returns, and uses
 * the page size to decide whether more pages may exist. Both outcomes end the loading-more state
 * first; failure toasts the error and shows the content view.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 加载更多栏目帖子回调接口
 * 
 */
final class LoadMoreDynamicsCallback implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造回调函数
     * @param activity 圈子帖子列表窗口
     */
    LoadMoreDynamicsCallback(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object response) {
        DynamicWrapper result = (DynamicWrapper) response;
        activity.finishLoadingMore();
        activity.dynamics.addAll(result.getResponse());
        // Only a full page keeps the loading view. With a page size of 10, 10 returned posts leave
        // noMore false, while 7 or 0 show the no-more view and set noMore true.
        if (result.getResponse().size() == UIHelper.defaultPageSize()) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.noMoreView.setVisibility(View.GONE);
            activity.noMore = false;
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.noMoreView.setVisibility(View.VISIBLE);
            activity.noMore = true;
        }

        activity.dynamicAdapter.notifyDataSetChanged();
        activity.hideAll();

    }

    @Override
    public final void onFail(String errorMsg) {
        activity.finishLoadingMore();
        Toast.makeText(activity.getApplicationContext(), errorMsg,
                Toast.LENGTH_SHORT).show();
        activity.showContent();
    }
    
}
