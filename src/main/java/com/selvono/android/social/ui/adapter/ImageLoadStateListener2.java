/*
 * Follows one full-size image load on a chat image page by switching three views. At the start, on
 * failure and on completion, exactly one of loading, failed or complete is visible. When loading
 * starts, it also displays the small version of the message's image in the image view, using the
 * parent's display options. Cancellation leaves all views as they are.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.UIHelper;

final class ImageLoadStateListener2 implements ImageLoadingListener {
	private final ChatEntity entity;
	private final ImageView imageView;
	private final View loadingView;
	private final View failedView;
	private final View completeView;
	final ChatImagePagerAdapter parent;

	ImageLoadStateListener2(ChatImagePagerAdapter parent, View loadingView,
			View failedView, View completeView, ChatEntity entity,
			ImageView imageView) {
		this.parent = parent;
		this.loadingView = loadingView;
		this.failedView = failedView;
		this.completeView = completeView;
		this.entity = entity;
		this.imageView = imageView;
	}

	@Override
	public final void onLoadingCancelled(String s, View view) {
	}

	@Override
	public final void onLoadingStarted(String s, View view) {
		this.loadingView.setVisibility(View.VISIBLE);
		this.failedView.setVisibility(View.GONE);
		this.completeView.setVisibility(View.GONE);
		// The small URL is derived from the entity's message info and loaded through the
		// ImageLoader singleton into imageView.
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(entity
						.getMessageInfo(), true), this.imageView,
				parent.displayOptions);
	}

	@Override
	public final void onLoadingFailed(String s, View view, FailReason failReason) {
		this.loadingView.setVisibility(View.GONE);
		this.failedView.setVisibility(View.VISIBLE);
		this.completeView.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
		this.loadingView.setVisibility(View.GONE);
		this.failedView.setVisibility(View.GONE);
		this.completeView.setVisibility(View.VISIBLE);
	}
}
