/*
 * Starts loading the next page of the same-community list when the pull-to-load gesture fires,
 * unless a load is already running or the list is empty or finished.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 下拉加载更多的结构体
 */
final class XQListLoadMoreListener implements RefreshCallback
{

    final EsfRealSameXQListActivity activity;

    XQListLoadMoreListener(EsfRealSameXQListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // Skips when there is no adapter, a request is in progress, the end was reached
        // (isLoading), or the list has no rows.
        if (activity.listAdapter == null || activity.hasMore || activity.isLoading
                || activity.listAdapter.getCount() == 0)
        {
            return;
        }
        // Set before the request so repeated triggers are ignored until the callback clears it.
        activity.hasMore = true;
        activity.footerProgress.setVisibility(View.VISIBLE);
        activity.loadNextPage(activity.activity, activity.firstPageCallback);
    }

}
