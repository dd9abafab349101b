package com.selvono.android.social.ui.fragment;

import java.util.List;

import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * First page of the favorites list (pages of 18). A full page adds the load-more footer; a shorter
 * one marks the end.
 */
final class FavoritesFirstPageCallback implements Callback {

	final FragmentFavoritesList fragment;

	FavoritesFirstPageCallback(FragmentFavoritesList fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(Object response) {
		List<Favorites> list = (List<Favorites>) response;
		if (list.size() == 18) {
			fragment.listView.addFooterView(fragment.footerView);
		} else {
			fragment.reachedEnd = true;
		}
		fragment.favorites.clear();
		fragment.favorites.addAll(list);
		fragment.adapter.setFavorites(fragment.favorites);
		fragment.loading = false;
	}

	@Override
	public void onFail(String msg) {
		UiUtils.showToastOnUiThread(fragment.activity, msg);
		fragment.loading = false;
	}
}
