/*
 * Opens AlbumCircleActivity on the tapped image, taking the start position from the view's Integer
 * tag and the activity and full URL list from the owning adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.AlbumCircleActivity;

final class AlbumCircleClickListener implements View.OnClickListener
{
	AlbumCircleClickListener(ImageGridAdapter2 adapter) {
		this.owner = adapter;
	}

	final ImageGridAdapter2 owner;

	@Override
	public final void onClick(View view) {
		// The tag must hold the image's position as an Integer, set when the view was bound.
		Integer index = (Integer) view.getTag();
		Intent intent = new Intent(owner.activity,
			AlbumCircleActivity.class);
		intent.putStringArrayListExtra("datas", owner.imageUrls);
		intent.putExtra("position", index);
		owner.activity.startActivity(intent);
	}
}
