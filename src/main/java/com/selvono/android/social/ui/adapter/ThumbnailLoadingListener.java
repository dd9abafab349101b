/*
 * Updates a thumbnail's views when a PhotoPagerAdapter image load ends. On success the content
 * view is shown and the progress bar and placeholder are hidden. On failure only the progress bar
 * is hidden. The start and cancellation callbacks leave all three views unchanged.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * 图片加载监听
 */
final class ThumbnailLoadingListener implements ImageLoadingListener {
	private final ImageView contentView;
	private final ImageView placeholderView;
	private final ProgressBar progressBar;
	final PhotoPagerAdapter owner;

	ThumbnailLoadingListener(PhotoPagerAdapter photoPagerAdapter, ProgressBar progressBar, ImageView contentView, ImageView placeholderView) {
		owner = photoPagerAdapter;
		this.progressBar = progressBar;
		this.contentView = contentView;
		this.placeholderView = placeholderView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The placeholder and content view keep whatever visibility they had, so after a failure
		// the placeholder is left as it was.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		contentView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		placeholderView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
