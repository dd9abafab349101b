/*
 * List action callback that, each time it is triggered, makes NewsCollectActivity call
 * loadFirstPage to load its collections again from the first page.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class CollectLoadMoreListener implements ViewActionListener<ListView> {
    final NewsCollectActivity activity;

    CollectLoadMoreListener(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onAction() {
        activity.loadFirstPage();
    }
}
