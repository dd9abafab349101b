/*
 * Pull-to-refresh hook for the newest-dynamics screen; a refresh calls the activity's loadMore and
 * does nothing else.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class OnRefreshListener implements RefreshCallback
{
    final DynamicNewestActivity activity;

    OnRefreshListener(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        this.activity.loadMore();
    }
}
