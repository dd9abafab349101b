/*
 * Scroll listener for the consultant grid that hides the header title and the header layout when
 * the grid begins to fling.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

final class ConsultantsScrollListener implements android.widget.AbsListView.OnScrollListener {
    final PropertyConsultantsListActivity activity;

    ConsultantsScrollListener(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int i, int j, int k) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int i) {
        // State 2 is AbsListView.SCROLL_STATE_FLING. The idle and touch-scroll states leave the
        // header as it is.
        if (i == 2) {
            activity.headerTitleText.setVisibility(View.GONE);
            activity.headerLayout.setVisibility(View.GONE);
        }
    }
}
