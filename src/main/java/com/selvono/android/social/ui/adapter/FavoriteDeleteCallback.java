/*
 * Receives the outcome of deleteFavorite for one list row. On success it drops the entry at the
 * captured position and refreshes the list; on failure it shows the message as a toast on the UI
 * thread.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class FavoriteDeleteCallback implements Callback {
	final FavoritesItemClickListener item;

	private final int position;

	FavoriteDeleteCallback(FavoritesItemClickListener listener,
			int position) {
		this.item = listener;
		this.position = position;
	}

	public void onSucceed(Object result) {
		this.item.adapter.favorites.remove(position);
		this.item.adapter.notifyDataSetChanged();
	}

	public void onFail(String msg) {
		UiUtils.showToastOnUiThread(item.adapter.activity, msg);
	}
}
