/*
 * Appends the next page of feed items to the circle detail list. Both outcomes end the list's
 * refresh animation and clear isLoading, and a failure also shows a fixed toast. On success a
 * short page switches the footer to its no-more view. The items are then appended, lastLoadTime is
 * taken from the new last item, and the adapter is refreshed.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Context;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class LoadMoreCallback
    implements Callback
{

    final CircleDetailActivity activity;

    LoadMoreCallback(CircleDetailActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public final void onFail(String message)
    {
        boolean flag = false;
        activity.isLoading = flag;
        UiUtils.showToast((Context)activity.hostActivity, "\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u4E0B\u62C9\u5237\u65B0");
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public final void onSucceed(Object result)
    {
        DynamicWrapper response = (DynamicWrapper)result;
        activity.refreshListView.onRefreshComplete();
        activity.isLoading = false;
        // A page smaller than UIHelper.defaultPageSize() marks the end. With a page size of 20,
        // receiving 7 sets isRefreshing and shows the no-more footer, while 20 keeps the progress
        // footer; a null list takes the else branch.
        if (response.getResponse() != null && response.getResponse().size() < UIHelper.defaultPageSize())
        {
            activity.isRefreshing = true;
            activity.footerProgressView.setVisibility(View.GONE);
            activity.footerNoMoreView.setVisibility(View.VISIBLE);
        } else
        {
            activity.isRefreshing = false;
            activity.footerProgressView.setVisibility(View.VISIBLE);
            activity.footerNoMoreView.setVisibility(View.GONE);
        }
        if (response.getResponse() != null) {
            activity.dynamics.addAll(response.getResponse());
        }
        // This must come after the append, so the time is read from the last item of the merged
        // list.
        activity.lastLoadTime = activity.getLastItemTime();
        activity.dynamicAdapter.setDynamics(activity.dynamics);
    }
}
