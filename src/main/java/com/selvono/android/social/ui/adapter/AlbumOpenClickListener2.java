/*
 * Opens the album screen for a tapped grid image, passing the URL list of every image in the item
 * (not only the visible cells), the tapped position and the owning item, all read from the
 * ImageGridAdapter that created this listener.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.AlbumCircleActivity;

final class AlbumOpenClickListener2 implements View.OnClickListener {
	
	final ImageGridAdapter imageGridAdapter;
	
	AlbumOpenClickListener2(ImageGridAdapter adapter)
	{
		this.imageGridAdapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the cell position that ImageGridAdapter.getView sets on each bind, so a
		// recycled cell reports its current position.
		Integer position = (Integer) v.getTag();
		Intent intent = new Intent(imageGridAdapter.context, AlbumCircleActivity.class);
		intent.putStringArrayListExtra("datas", imageGridAdapter.imageUrls);
		intent.putExtra("position", position);
		intent.putExtra("dynamicDetail", imageGridAdapter.dynamic);
		imageGridAdapter.context.startActivity(intent);
	}
}
