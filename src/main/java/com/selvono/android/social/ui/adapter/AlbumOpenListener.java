package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.ui.AlbumShowActivity;

final class AlbumOpenListener implements View.OnClickListener
{
	final AlbumListAdapter adapter;
	private final int position;

	AlbumOpenListener(AlbumListAdapter paramAlbumListAdapter, int paramInt)
	{
		this.adapter = paramAlbumListAdapter;
		this.position = paramInt;
	}
	/**
	 * Opens the album at the captured position. The position is read again on click, so it must
	 * still index albums.
	 */
	public final void onClick(View paramView)
	{
		int albumId = this.adapter.albums.get(this.position).getId();
		AlbumListAdapter localAlbumListAdapter = this.adapter;
		int i = this.position;
		AlbumShowActivity.showAlbum(albumId, adapter.albums.get(position).getAlbumName());
	}
}
