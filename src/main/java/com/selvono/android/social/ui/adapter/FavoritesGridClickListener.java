/*
 * Opens the favorites gallery when a grid cell is tapped. It passes the whole favorites list and
 * the absolute index that FavoritesGridAdapter stored as the cell's Integer tag.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.ui.AlbumFavoritesGalleryActivity;

final class FavoritesGridClickListener implements View.OnClickListener {
	
	final FavoritesGridAdapter adapter;
	
	FavoritesGridClickListener(FavoritesGridAdapter favoritesGridAdapter) {
		adapter = favoritesGridAdapter;
	}

	public void onClick(View view) {	
		int pos = ((Integer) view.getTag()).intValue();
		AlbumFavoritesGalleryActivity.launch(adapter.activity, adapter.favorites, pos);
	}
	
}
