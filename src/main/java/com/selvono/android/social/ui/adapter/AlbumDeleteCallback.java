/*
 * Finishes an album delete request: either outcome first closes the adapter's progress dialog,
 * then success drops the album from the shared list and failure shows the message as a toast.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.AlbumShowActivity;

final class AlbumDeleteCallback implements Callback
{
	final AlbumListAdapter adapter;
	private final int position;

	AlbumDeleteCallback(AlbumListAdapter albumListAdapter, int position){
		this.adapter = albumListAdapter;
		this.position = position;
	}

	public final void onSucceed(Object result)
	{
		this.adapter.deleteDialog.dismiss();
		// Name and id are read before remove() shifts later albums into this position, so they
		// describe the album that was actually deleted.
		String albumName = this.adapter.albums.get(this.position).getAlbumName();
		int albumId = this.adapter.albums.get(this.position).getId();

		this.adapter.albums.remove(this.position);
		AlbumShowActivity.onAlbumDeleted(albumName, albumId);
	}

	public final void onFail(String message)
	{
		this.adapter.deleteDialog.dismiss();
		UiUtils.showToastOnUiThread(this.adapter.activity, message);
	}
}
