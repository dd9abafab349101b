/*
 * Image-load listener that toggles three views so exactly one of loading, failure and success is
 * visible, following the loader's callbacks. When a load starts, it also displays the small URL
 * that UIHelper derives from url into imageView, using the owner's display options.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.ui.utils.UIHelper;

final class ImageLoadingStateListener implements ImageLoadingListener {

	/**
	 * The owning pager adapter; only its displayOptions is read here.
	 */
	final ImagePagerAdapter4 owner;
	private final View loadingView;
	private final View failView;
	private final View successView;
	private final String url;
	private final ImageView imageView;

	ImageLoadingStateListener(ImagePagerAdapter4 owner, View loadingView,
			View failView, View successView, String url, ImageView imageView) {
		this.owner = owner;
		this.loadingView = loadingView;
		this.failView = failView;
		this.successView = successView;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		loadingView.setVisibility(View.VISIBLE);
		failView.setVisibility(View.GONE);
		successView.setVisibility(View.GONE);

		// This load is started without a listener, so it never reports back to this object's
		// callbacks.
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(url, true), imageView, owner.displayOptions);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		loadingView.setVisibility(View.GONE);
		failView.setVisibility(View.VISIBLE);
		successView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		loadingView.setVisibility(View.GONE);
		failView.setVisibility(View.GONE);
		successView.setVisibility(View.VISIBLE);
	}

	/**
	 * Cancellation changes no views, so the loading view stays shown.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
