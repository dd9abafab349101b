/*
 * Handles the first page of communities for EsfPingGuXQActivity. A non-null response replaces the
 * communities list and rebinds the adapter. A short page sets isLoading and hides the footer; a
 * full page resets isLoading and hasMore and shows the header and footer. Either way the progress,
 * retry and network-error views are hidden. A null response only toasts "没有找到相关结果".
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.CommunityWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 刷新数据回调
 * 
 */
final class PingGuXQRefreshCallback implements Callback {
    final EsfPingGuXQActivity activity;
        
    PingGuXQRefreshCallback(final EsfPingGuXQActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSucceed(Object result) {
        CommunityWrapper wrapper = (CommunityWrapper)result;
        if (wrapper.getResponse() != null) {
            // The list is replaced, not appended, so a refresh drops earlier pages.
            activity.communities = wrapper.getResponse().getData();
            
            activity.adapter.setItems(activity.communities);
            // With a page size of 20, a page of 12 marks the end and hides the footer; a page of
            // 20 keeps loading open.
            if (wrapper.getResponse().getData().size() < UIHelper.defaultPageSize()) {
                // 设置数据已加载标志
                activity.isLoading = true;
                // 更多标志不可见
                activity.footerView.setVisibility(View.GONE);
            } else {
                activity.isLoading = false;
                activity.hasMore = false;
                activity.headerView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.footerView.setVisibility(View.VISIBLE);
            }
            activity.loadingProgress.setVisibility(View.GONE);
            activity.retryView.setVisibility(View.GONE);
            activity.networkErrorView.setVisibility(View.GONE);
        } else {
            // With a null response no view or flag changes, so the loading views stay as they
            // were.
            UiUtils.showToastOnUiThread(activity, "没有找到相关结果");
        }
    }

    @Override
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(activity, message);
        // showContent runs after the toast on every failure.
        activity.showContent();
    }
}
