/*
 * Watches the cover image load of a VideoPlayerView and, once that load ends either way, asks the
 * view's playback controller to prepare or download the video.
 */
package com.selvono.android.social.ui.plugin.video;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class CoverImageListener implements ImageLoadingListener {

	final VideoPlayerView view;
	/**
	 * True after the load completes or fails; false while it runs or after it is cancelled.
	 */
	private boolean loaded;
	private String url;

	public CoverImageListener(VideoPlayerView vPV, String url) {
		this.view = vPV;
		this.url = url;
	}
	
	public final boolean isLoaded() {
		return loaded;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View imageView) {
		loaded = false;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View imageView, Bitmap result) {
		loaded = true;
		// A failed cover load is handled like a successful one, so the image never blocks the
		// video. On API levels below 14 nothing is started here.
		if (this.view.playController != null && !VideoCacheManager.isLegacyDevice()) {
			this.view.playController.prepareOrDownload();
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View imageView, FailReason result) {
		loaded = true;
		if (this.view.playController != null && !VideoCacheManager.isLegacyDevice()) {
			this.view.playController.prepareOrDownload();
		}
	}

	@Override
	public final void onLoadingStarted(String imageUri, View imageView) {
		loaded = false;
	}
}
