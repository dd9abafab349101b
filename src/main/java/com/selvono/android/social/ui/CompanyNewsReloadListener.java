/*
 * Refresh callback for the company news list that asks for the next page through
 * activity.loadMore() and keeps no state.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class CompanyNewsReloadListener
    implements RefreshCallback
{
    final CompanyNewsActivtity activity;

    CompanyNewsReloadListener(CompanyNewsActivtity companynewsactivtity)
    {
        activity = companynewsactivtity;
    }

    @Override
    public final void onRefresh()
    {
        activity.loadMore();
    }
}
