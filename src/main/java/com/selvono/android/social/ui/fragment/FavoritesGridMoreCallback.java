/*
 * Appends a further page of favorites to the grid. A page shorter than 18 sets isRefreshing and
 * removes the footer; isLoadingMore is cleared on success and failure so the next scroll can
 * request again.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class FavoritesGridMoreCallback implements Callback {

	final FragmentFavoritesGrid grid;

	FavoritesGridMoreCallback(FragmentFavoritesGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onSucceed(Object response) {
		List list = (List) response;
		this.grid.isLoadingMore = false;
		// For example 18 items keep the footer, while 17 remove it.
		if (list.size() < 18) {
			this.grid.isRefreshing = true;
			this.grid.listView.removeFooterView(this.grid.footerView);
		}
		this.grid.favoritesList.addAll(list);
		this.grid.favoritesAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(String msg) {
		this.grid.isLoadingMore = false;
		UiUtils.showToastOnUiThread(this.grid.activity, msg);
	}
}
