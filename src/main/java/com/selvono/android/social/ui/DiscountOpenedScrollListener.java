package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Makes the pinned title visible once the list's header view has scrolled so that its bottom lies
 * above headerContainer's height, and INVISIBLE otherwise, so the title keeps its space.
 */
final class DiscountOpenedScrollListener implements AbsListView.OnScrollListener {
    final DiscountAndOpenedListActivity activity;

    DiscountOpenedScrollListener(DiscountAndOpenedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        // Example: with a top of -50, a height of 100 and a container of 60, 50 < 60 and the title
        // shows. At top -30, 70 is not below 60 and it hides.
        if (activity.headerView.getTop() + activity.headerView.getHeight() < activity.headerContainer
                .getHeight())
            activity.titleContainer.setVisibility(View.VISIBLE);
        else
            activity.titleContainer.setVisibility(View.INVISIBLE);
    }
}
