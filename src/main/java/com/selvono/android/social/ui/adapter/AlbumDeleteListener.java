/*
 * Click handler for one album row's delete area; it shows the adapter's progress dialog and asks
 * the adapter's provider to delete that album, with AlbumDeleteCallback handling the result.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.ChatAlbum2;

final class AlbumDeleteListener  implements View.OnClickListener
{
	final AlbumListAdapter adapter;
  private final int position;

  AlbumDeleteListener(AlbumListAdapter albumListAdapter, int position){
	  this.adapter = albumListAdapter;
	  this.position = position;
  }
  public final void onClick(View view)
  {
    int albumId = ((ChatAlbum2)adapter.albums.get(position)).getId();
    // The callback gets the same position, so on success it removes this row's album.
    AlbumDeleteCallback callback = new AlbumDeleteCallback(adapter, position);
    this.adapter.deleteDialog.show();
    this.adapter.albumProvider.deleteAlbum(adapter.activity, callback, albumId);
  }
}
