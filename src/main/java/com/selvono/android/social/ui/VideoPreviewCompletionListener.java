/*
 * Completion listener that shows the cover view again when the preview finishes, the same state a
 * pause sets in VideoPreviewClickListener.
 */
package com.selvono.android.social.ui;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreviewCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoPreviewActivity activity;

	VideoPreviewCompletionListener(VideoPreviewActivity act) {
		activity = act;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		activity.coverView.setVisibility(View.VISIBLE);
	}
}
