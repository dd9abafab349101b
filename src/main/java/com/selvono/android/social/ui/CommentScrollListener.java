package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the comment-count bar once the header's bottom edge rises to within that bar's height.
 */
final class CommentScrollListener implements AbsListView.OnScrollListener
{
    final DynamicNewestDetailActivity activity;

    CommentScrollListener(DynamicNewestDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // When the scroll state changes, the limit is the bar height, as during scrolling. For example, a
        // 150 px bar needs the header bottom at 150 px or less.
        if (this.activity.headerView.getTop() + this.activity.headerView.getHeight() <= this.activity.commentCountLayout
                .getHeight())
        {
            this.activity.commentCountLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            this.activity.commentCountLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount)
    {
        if (this.activity.headerView.getTop() + this.activity.headerView.getHeight() <= this.activity.commentCountLayout
                .getHeight())
        {
            this.activity.commentCountLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            this.activity.commentCountLayout.setVisibility(View.INVISIBLE);
        }
    }
}
