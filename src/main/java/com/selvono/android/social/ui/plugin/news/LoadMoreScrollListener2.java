/*
 * Scroll listener that asks InformationActivity for the next comment page once the last list item
 * is visible. It does not ask while firstLoad is true or while a load is already running.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.AbsListView;

final class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {
    final InformationActivity activity;

    LoadMoreScrollListener2(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 &&
                !activity.firstLoad && !activity.loadingMore) {
            // The flag is set before the call, so scroll events during the request start no
            // duplicate request; CommentLoadCallback clears it.
            activity.loadingMore = true;
            activity.loadNextCommentPage();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        
    }
}
