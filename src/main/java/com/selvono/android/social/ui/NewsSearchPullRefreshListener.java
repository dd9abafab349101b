/*
 * Pull-to-refresh action for the search results: each pull calls the activity's search again, the
 * same entry point used by a keyword click or by Enter.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class NewsSearchPullRefreshListener implements
        ViewActionListener<ListView> {
    final HouseNewsSearchActivity activity;

    NewsSearchPullRefreshListener(HouseNewsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.search();
    }
}
