/*
 * Sends the first image checked in the shared CheckedImageData through the message store's
 * addKfsUser, with imagesCallback, "Y" and the current user's nickname. When nothing is checked it
 * shows a toast instead.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CheckedImageData;

final class ImageSendClickListener implements View.OnClickListener {
	final HouseImageListActivity activity;

	ImageSendClickListener(HouseImageListActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		CheckedImageData mcheckedImageData = CheckedImageData
				.getCheckedImageData();
		activity.loupanImages = mcheckedImageData
				.getCheckedImageList();
		if (activity.loupanImages.size() == 0) {
			Toast.makeText(activity, "没有选择一张图片",
					Toast.LENGTH_LONG).show();
		} else {
			// Only the image at index 0 is used, and any other checked images are ignored.
			int mid = activity.loupanImages.get(0).getImageId();
			ModelManager.getInstance().getMessageStore()
					.addKfsUser(activity, activity.imagesCallback, mid, "Y",
							ModelManager.getInstance().getAlbumStore().getCurrentUser()
									.getNickName());
		}
	}
}
