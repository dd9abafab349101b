/*
 * Reads "videoId" and "title" from the intent and builds a VideoPlaybackController over the
 * play-state layout, with a VideoPlayerViewListener receiving its events. It calls
 * prepareOrDownload right away, and taps on the control view go to VideoPlayClickListener. start
 * packs the extras.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.plugin.video.PlayStateLayout;
import com.selvono.android.social.ui.plugin.video.VideoPlaybackController;

/**
 * Full-screen video player for devices that cannot play inline (VideoPlayerView sends them here).
 * A tap plays the cached video or starts its download; the playing view is centred as a square.
 */
public class VideoPlayActivity extends BaseActivity {

	RelativeLayout rootLayout;
	View controlView;
	View progressView;
	VideoPlaybackController player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		rootLayout = (RelativeLayout) findViewById(R.id.video_play_root);
		controlView = findViewById(R.id.video_play_control);
		progressView = findViewById(R.id.video_play_progress);
		// Null if the extra is missing; it is passed on as is.
		String videoId = getIntent().getStringExtra("videoId");
		setTitle(getIntent().getStringExtra("title"));
		// The same video id fills both of the first two string arguments.
		player = new VideoPlaybackController(this, videoId, videoId,
				(PlayStateLayout) findViewById(R.id.video_play_state), new VideoPlayerViewListener(this));
		controlView.setOnClickListener(new VideoPlayClickListener(this));
		// Called last, after the views and the click listener are in place.
		player.prepareOrDownload();
	}

	/**
	 * Also puts "imageUrl" and "coverUrl", though onCreate here reads only "videoId" and "title".
	 */
	public static void start(Context context, String videoId, String imageUrl, String coverUrl, String title) {
		Intent intent = new Intent(context, VideoPlayActivity.class);
		intent.putExtra("videoId", videoId);
		intent.putExtra("imageUrl", imageUrl);
		intent.putExtra("coverUrl", coverUrl);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
}
