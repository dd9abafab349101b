/*
 * Reloads the nationwide list from page one through loadFirstPage when the pull-to-refresh view
 * signals its action.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class NationwideRefreshListener implements ViewActionListener<ListView> {

    final NewsNationwideActivity activity;

    NationwideRefreshListener(NewsNationwideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.loadFirstPage();
    }
}
