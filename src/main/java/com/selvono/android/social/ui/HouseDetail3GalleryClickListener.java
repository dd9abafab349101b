/*
 * Opens the house gallery at the clicked image; the view's tag must hold an Integer image id,
 * which is passed along with all loupan images.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class HouseDetail3GalleryClickListener implements View.OnClickListener {
	final HouseDetail3Activity activity;

HouseDetail3GalleryClickListener(HouseDetail3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		int imageId = (Integer) v.getTag();
		AlbumHouseGalleryActivity.launch(activity.activity, activity.houseDetail.getAllLoupanImages(), imageId);
	}
}
