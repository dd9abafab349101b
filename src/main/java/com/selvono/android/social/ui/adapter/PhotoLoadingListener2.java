/*
 * Switches one photo page between its loading, failed and complete layers as the full-size image
 * loads for PhotoPagerAdapter3. After the start, failure and completion callbacks exactly one of
 * the three views is visible, and cancellation leaves them as they were. When loading starts it
 * also puts a smaller version of the same photo into the given ImageView, using the owner's
 * display options.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 图片加载监听
 */
final class PhotoLoadingListener2 implements ImageLoadingListener {
	private final View loadingView;
	private final View failedView;
	private final View completeView;
	private final String url;
	private final ImageView imageView;
	final PhotoPagerAdapter3 owner;

	PhotoLoadingListener2(PhotoPagerAdapter3 photoPagerAdapter, View loading,
			View failedView, View completeView, String photoPath, ImageView imageView) {
		owner = photoPagerAdapter;
		loadingView = loading;
		this.failedView = failedView;
		this.completeView = completeView;
		this.url = photoPath;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		loadingView.setVisibility(View.VISIBLE);
		failedView.setVisibility(View.GONE);
		completeView.setVisibility(View.GONE);
		// The small URL is built by UIHelper.getSmallUrl from the original path, not from the
		// full-size URI being loaded. This second request has no listener of its own.
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(url, true), imageView,
				owner.displayOptions);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		loadingView.setVisibility(View.GONE);
		failedView.setVisibility(View.VISIBLE);
		completeView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		loadingView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		completeView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
