package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps the pinned title in step with the list's header view on every scroll. The title shows once
 * the header's bottom edge rises above headerContainer's height; otherwise it is made INVISIBLE,
 * which keeps its layout space.
 */
final class Discount2ScrollListener implements AbsListView.OnScrollListener {
    final DiscountAndOpenedListActivity2 activity;

    Discount2ScrollListener(DiscountAndOpenedListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        // Example: with a header top of -80, a height of 120 and a container of 60, 40 < 60 and
        // the title shows. At top 0, 120 is not below 60 and it hides.
        if (activity.headerView.getTop() + activity.headerView.getHeight() < activity.headerContainer
                .getHeight())
            activity.titleContainer.setVisibility(View.VISIBLE);
        else
            activity.titleContainer.setVisibility(View.INVISIBLE);
    }
}
