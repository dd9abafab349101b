/*
 * Handles a tap on a grid thumbnail by launching AlbumHouseGalleryActivity. It passes the host
 * adapter's full image list together with the id of the tapped image.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.ui.AlbumHouseGalleryActivity;

final class ImageClickListener2 implements View.OnClickListener {
	final LoupanImageAdapter host;
	private final HouseDetailItemLoupanImages images;

	ImageClickListener2(LoupanImageAdapter host,
			HouseDetailItemLoupanImages image) {
		this.host = host;
		this.images = image;
	}

	public void onClick(View v) {
		AlbumHouseGalleryActivity.launch(host.activity, host.images , images.getImageId());
	}
}
