/*
 * Shows or hides the top and bottom bars of AlbumCreatePreGalleryActivity on each controls toggle.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

/**
 * 切换图片上/下面的提示显示
 * 
 */
final class AlbumCreatePreToggleListener implements ChatImageCallback {

	final AlbumCreatePreGalleryActivity activity;

	AlbumCreatePreToggleListener(AlbumCreatePreGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggleControls() {
		// firstSelection true means the bars are visible, so a toggle hides both and clears the
		// flag, and the next toggle shows them and sets it.
		if (activity.firstSelection) {
			activity.topBar.setVisibility(View.GONE);
			activity.bottomBar.setVisibility(View.GONE);
			activity.firstSelection = false;
		} else {
			activity.topBar.setVisibility(View.VISIBLE);
			activity.bottomBar.setVisibility(View.VISIBLE);
			activity.firstSelection = true;
		}
	}
}
