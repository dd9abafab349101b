/*
 * Click handler for an album row's open area; it looks up the album at the captured position and
 * passes its id and name to AlbumShowActivity.showAlbum.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.ui.AlbumShowActivity;

final class AlbumOpenListener implements View.OnClickListener
{
	final AlbumListAdapter adapter;
	private final int position;

	AlbumOpenListener(AlbumListAdapter albumListAdapter, int position)
	{
		this.adapter = albumListAdapter;
		this.position = position;
	}
	public final void onClick(View view)
	{
		int albumId = this.adapter.albums.get(this.position).getId();
		AlbumShowActivity.showAlbum(albumId, adapter.albums.get(position).getAlbumName());
	}
}
