package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

import com.selvono.android.social.model.util.UiUtils;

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
        // When the scroll state changes, the limit is the bar height minus 50dp. For example, a
        // 150 px bar at density 2 needs the header bottom at 50 px or less.
        if (this.activity.headerView.getTop() + this.activity.headerView.getHeight() <= this.activity.commentCountLayout
                .getHeight() - UiUtils.dipToPx(this.activity.activity, 50.0F))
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
