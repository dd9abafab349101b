/*
 * Refresh callback of the trend list that asks dynamicService for recent trends, with the
 * activity's refreshCallback receiving the answer.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class LoadMoreListener
    implements RefreshCallback
{
    final SpecHouseTrendsActivity activity;

    LoadMoreListener(SpecHouseTrendsActivity spechousetrendsactivity)
    {
        super();
        activity = spechousetrendsactivity;
    }

    @Override
    public final void onRefresh()
    {
        // Does nothing when there is no adapter, the list is empty, a request is already running,
        // or isLoadingMore is set; TrendsLoadCallback and TrendsMoreCallback set that flag once a
        // page comes back short or empty.
        if(activity.dynamicAdapter != null && !activity.isRefreshing && !activity.isLoadingMore && activity.dynamicAdapter.getCount() != 0)
        {
            activity.isRefreshing = true;
            activity.dynamicService.getRecentDynamics(activity, activity.refreshCallback);
        }
    }
}
