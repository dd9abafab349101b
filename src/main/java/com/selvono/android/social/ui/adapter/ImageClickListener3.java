/*
 * Opens AlbumCircleActivity at the tapped image. It collects every image URL of the adapter's
 * dynamic and passes them along with the position tag set in getView.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.DynamicNewestImageEntity;
import com.selvono.android.social.ui.AlbumCircleActivity;

import java.util.ArrayList;

final class ImageClickListener3 implements View.OnClickListener
{
	ImageClickListener3(DynamicImageAdapter2 adapter) {
		this.adapter = adapter;
	}

	final DynamicImageAdapter2 adapter;

	@Override
	public final void onClick(View view) {
		Integer index = (Integer) view.getTag();
		// The list is rebuilt on each tap, so it matches the dynamic's current images.
		ArrayList<String> imgUrls = new ArrayList<String>();
		for (DynamicNewestImageEntity image : this.adapter.dynamic
			.getKuaiXunImages()) {
			imgUrls.add(image.getImageUrl());
		}
		AlbumCircleActivity.startWithPosition(this.adapter.activity, imgUrls,
			index);
	}
}
