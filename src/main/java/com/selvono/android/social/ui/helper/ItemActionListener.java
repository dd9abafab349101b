package com.selvono.android.social.ui.helper;

/**
 * A list's paging hooks: pulled down far enough to refresh, or scrolled to its end to load more.
 */
public interface ItemActionListener {
	void onRefresh();

	void onLoadMore();
}
