/*
 * Appends one more page of favorites to the fragment's shared list and gives the whole list to the
 * adapter again. The loading flag is cleared on both success and failure, so another page can be
 * requested.
 */
package com.selvono.android.social.ui.fragment;

import java.util.List;

import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Next page of the favorites list. Fewer than 18 items is the last page: the footer goes.
 */
final class FavoritesNextPageCallback implements Callback {

	final FragmentFavoritesList fragment;

	FavoritesNextPageCallback(FragmentFavoritesList fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(Object response) {
		List<Favorites> list = (List<Favorites>) response;
		fragment.loading = false;
		// A page of exactly 18 keeps the footer and leaves the end open, so when the last page
		// holds exactly 18, one more empty request is needed to reach the end.
		if (list.size() < 18) {
			fragment.reachedEnd = true;
			fragment.listView.removeFooterView(fragment.footerView);
		}
		fragment.favorites.addAll(list);
		fragment.adapter.setFavorites(fragment.favorites);
	}

	@Override
	public void onFail(String msg) {
		fragment.loading = false;
		UiUtils.showToastOnUiThread(fragment.activity, msg);
	}
}
