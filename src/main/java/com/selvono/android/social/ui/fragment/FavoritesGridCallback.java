/*
 * Fills the favorites grid after a first-page request. It first removes the previous extra view
 * when hasMoreData is set, then shows an empty-state view, adds the load-more footer for a full
 * page of 18, or marks the list as finished. The received items replace favoritesList, the adapter
 * is notified, and hasMoreData is cleared on success and failure alike.
 */
package com.selvono.android.social.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class FavoritesGridCallback implements Callback {

	final FragmentFavoritesGrid grid;

	FavoritesGridCallback(FragmentFavoritesGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onSucceed(Object response) {
		List list = (List) response;
		// removeViewAt(1) expects the list's parent to hold at least two children when hasMoreData
		// is set.
		if (this.grid.hasMoreData) {
			((ViewGroup) this.grid.listView.getParent()).removeViewAt(1);
		}
		// An empty result adds an empty-favorites message into the list's parent and stops further
		// loading.
		if (list.size() == 0) {
			this.grid.isRefreshing = true;
			View view = LayoutInflater.from(this.grid.activity).inflate(
					2130903432, null);
			TextView view1 = (TextView) view.findViewById(2131231439);
			view1.setCompoundDrawablesWithIntrinsicBounds(0, 2130838467, 0, 0);
			view1.setText(R.string.favorite_empty_fav_img);
			((ViewGroup) this.grid.listView.getParent()).addView(view);
		} else if (list.size() == 18) {
			// Exactly 18 items is taken as a full page, so more may exist and the footer is shown;
			// 17 items would set isRefreshing instead.
			this.grid.listView.addFooterView(this.grid.footerView);
		} else {
			// Between 1 and 17 items, or more than 18, counts as the last page.
			this.grid.isRefreshing = true;
		}
		// Clearing before adding makes this a full replacement, not an append.
		this.grid.favoritesList.clear();
		this.grid.favoritesList.addAll(list);
		this.grid.favoritesAdapter.notifyDataSetChanged();
		this.grid.hasMoreData = false;
	}

	@Override
	public void onFail(String msg) {
		UiUtils.showToastOnUiThread(this.grid.activity, msg);
		this.grid.hasMoreData = false;
	}
}
