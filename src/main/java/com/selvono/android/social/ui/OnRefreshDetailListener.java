/*
 * Pull-to-refresh hook for the detail screen; a refresh calls the activity's loadSupporters, not a
 * comment reload.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class OnRefreshDetailListener implements RefreshCallback
{
    final DynamicNewestDetailActivity activity;

    OnRefreshDetailListener(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        this.activity.loadSupporters();
    }
}
