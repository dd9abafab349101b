/*
 * One click handler serves the three controls of the video preview screen, told apart by view ID.
 * Cancel deletes the recorded file and returns to recording; confirm passes the file path on to
 * publishing. A tap on the root layout pauses or resumes playback, showing or hiding the cover
 * view to match.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;

import java.io.File;

final class VideoPreviewClickListener implements View.OnClickListener {
	final VideoPreviewActivity activity;

	VideoPreviewClickListener(VideoPreviewActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_text:
			// The recording is deleted before the recorder opens, so a cancelled clip is not kept
			// on disk.
			File file = new File(activity.videoPath);
			if (file.exists()) {
				file.delete();
			}
			activity.launchIntent = new Intent(activity, VideoRecodActivity.class);
			activity.startActivity(activity.launchIntent);
			activity.overridePendingTransition(R.anim.slide_in_left,
					R.anim.stick_roof);
			activity.finish();
			break;
		case R.id.confirm_text:
			activity.launchIntent = new Intent(activity, PublishVideoActivity.class);
			// The path travels under the key "videopath". Both branches finish this screen, so
			// back does not return to the preview.
			activity.launchIntent.putExtra("videopath", activity.videoPath);
			activity.startActivity(activity.launchIntent);
			activity.overridePendingTransition(R.anim.stick_roof,
					R.anim.slide_in_left);
			activity.finish();
			break;
		case R.id.root_layout:
			if (activity.videoView.isPlaying()) {
				activity.videoView.pause();
				activity.coverView.setVisibility(View.VISIBLE);
			} else if (activity.videoView.isPressed()) {
				activity.videoView.start();
				activity.coverView.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}
}
