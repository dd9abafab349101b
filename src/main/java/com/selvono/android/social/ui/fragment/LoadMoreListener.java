/*
 * Forwards the widget's refresh callback to HomeTabFragment.loadNextPage to request the tab's next
 * page.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class LoadMoreListener implements RefreshCallback {

    LoadMoreListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadNextPage();
    }
    
    final HomeTabFragment fragment;
}
