/*
 * Shows or hides the hint view of AlbumChatsGalleryActivity on each controls toggle by flipping
 * the activity's firstLoad flag. When the flag is true, the hint is hidden and the flag cleared;
 * when false, the hint is shown and the flag set.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

/**
 * 切换图片下面的提示显示
 * 
 */
final class AlbumChatsToggleListener implements ChatImageCallback {

	final AlbumChatsGalleryActivity activity;

	AlbumChatsToggleListener(AlbumChatsGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggleControls() {
		if (activity.firstLoad) {
			activity.hintView.setVisibility(View.GONE);
			activity.firstLoad = false;
		} else {
			activity.hintView.setVisibility(View.VISIBLE);
			activity.firstLoad = true;
		}
	}
}
