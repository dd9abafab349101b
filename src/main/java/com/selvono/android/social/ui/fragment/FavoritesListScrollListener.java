/*
 * Tracks the last visible row in pageIndex on each scroll and calls loadMore when a scroll state
 * change finds that row at or past the adapter's count.
 */
package com.selvono.android.social.ui.fragment;

import android.widget.AbsListView;

final class FavoritesListScrollListener implements AbsListView.OnScrollListener {

	final FragmentFavoritesList list;

	FavoritesListScrollListener(FragmentFavoritesList list) {
		this.list = list;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (list.pageIndex >= list.adapter.getCount())
			list.loadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
		// With firstVisibleItem 10 and 5 rows visible, this stores 14.
		list.pageIndex = (firstVisibleItem + visibleItemCount - 1);
	}
}
