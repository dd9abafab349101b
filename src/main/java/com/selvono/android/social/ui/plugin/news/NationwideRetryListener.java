/*
 * Calls loadFirstPage when the retry view asks for a refresh, so a retry restarts from the first
 * page.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.ui.widget.RefreshListener;

final class NationwideRetryListener implements RefreshListener {

    final NewsNationwideActivity activity;

    NationwideRetryListener(NewsNationwideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadFirstPage();
    }
}
