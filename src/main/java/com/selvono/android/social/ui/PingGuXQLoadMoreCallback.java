/*
 * Appends a further page of communities to EsfPingGuXQActivity. Success clears hasMore, then
 * either appends the data and rebinds the adapter or, on an empty page, hides headerView, shows
 * emptyView and sets isLoading. Failure clears hasMore and toasts the message.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.CommunityWrapper;

/**
 * 加载更多数据回调
 * 
 */
final class PingGuXQLoadMoreCallback implements Callback {
    final EsfPingGuXQActivity activity;
                
    PingGuXQLoadMoreCallback(final EsfPingGuXQActivity activity) {
        this.activity = activity;
      }
    
    @Override
    public final void onSucceed(Object result) {
        CommunityWrapper wrapper = (CommunityWrapper)result;
        activity.hasMore = false;
        // A null response counts as the end; a non-null response must carry a non-null data list,
        // or size() throws.
        if (wrapper.getResponse() != null && wrapper.getResponse().getData().size() != 0) {
            activity.communities.addAll(wrapper.getResponse().getData());
            activity.adapter.setItems(activity.communities);
        } else {
            activity.headerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            // isLoading true is the same mark the refresh callback sets for a short first page.
            activity.isLoading = true;
        }
    }

    @Override
    public final void onFail(String message) {
        activity.hasMore = false;
        // isLoading is left as it was, so scrolling can ask for the page again.
        UiUtils.showToastOnUiThread(activity, message);
    }
}
