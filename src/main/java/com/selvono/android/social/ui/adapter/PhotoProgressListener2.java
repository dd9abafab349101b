/*
 * Turns the image loader's progress into a 0 to 100 value on one page's MMProgressBar for
 * PhotoPagerAdapter3.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.selvono.android.social.ui.widget.MMProgressBar;

/**
 * 图片加载进度监听
 */
final class PhotoProgressListener2 implements ImageLoadingProgressListener {

	private final MMProgressBar progressBar;
	final PhotoPagerAdapter3 owner;

	PhotoProgressListener2(PhotoPagerAdapter3 photoPagerAdapter, MMProgressBar progressBar) {
		this.owner = photoPagerAdapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Multiplying by 100.0 first keeps the division in floating point, so 512 of 2048 gives
		// 25.
		progressBar.setProgress((int) (current * 100.0 / total));
	}
}
