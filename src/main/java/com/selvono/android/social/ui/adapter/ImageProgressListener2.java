/*
 * Forwards image loading progress to a progress bar as a percentage.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.selvono.android.social.ui.widget.MMProgressBar;

final class ImageProgressListener2 implements ImageLoadingProgressListener
{
	final ChatImagePagerAdapter outer;

	ImageProgressListener2(ChatImagePagerAdapter outer,
		MMProgressBar progressBar2) {
		this.outer = outer;
		this.progressBar = progressBar2;
	}

	private final MMProgressBar progressBar;

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current,
		int total) {
		// The division is done in double so no integer truncation happens before scaling; 512 of
		// 2048 gives 25. A total of 0 gives infinity or NaN, which the cast turns into
		// Integer.MAX_VALUE or 0.
		int progress = (int) (100.0 * current / total);
		this.progressBar.updateProgress(progress);
	}
}
