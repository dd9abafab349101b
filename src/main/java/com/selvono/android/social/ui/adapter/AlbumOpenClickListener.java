/*
 * Opens the album detail screen for one album shown in the chat list, and asks for a result back.
 * The album id and name come from the constructor, and the related id and group flag come from the
 * adapter's current state.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.AlbumDetailActivity;

final class AlbumOpenClickListener implements OnClickListener {

	final ChatAdapter adapter;
	private final int albumId;
	private final String albumName;

	AlbumOpenClickListener(ChatAdapter adapter, int albumId,
			String albumName) {
		super();
		this.adapter = adapter;
		this.albumId = albumId;
		this.albumName = albumName;
	}

	@Override
	final public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				AlbumDetailActivity.class);
		intent.putExtra("AlbumId", albumId);
		intent.putExtra("AlbumName", albumName);
		// Integer.valueOf throws NumberFormatException unless sourceTag is a decimal integer
		// string.
		intent.putExtra("RelateId", Integer.valueOf(adapter.sourceTag).intValue());
		boolean isGroup = adapter.groupId!=0;
		intent.putExtra("IsGroup", isGroup);
		// The result for request code 13003 comes back to the adapter's activity through
		// onActivityResult.
		adapter.activity.startActivityForResult(intent, 13003);
	}

	
}
