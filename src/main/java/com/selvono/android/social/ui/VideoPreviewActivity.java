/*
 * Previews a recorded video before publishing. The file path comes from the "vision" extra, and
 * playback starts at once in a square view sized to the screen width. Cancel, confirm and taps
 * anywhere on the root layout all go to one shared click listener, and a completion listener
 * handles the end of playback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.selvono.android.social.ui.base.BaseActivity;

public class VideoPreviewActivity extends BaseActivity {
	
	Intent launchIntent;
	RelativeLayout rootLayout;
	String videoPath;
	VideoView videoView;
	ImageView coverView;
	
	private TextView cancelView;
	private TextView confirmView;
	
	/**
	 * One listener instance serves all three views, so it tells them apart by the view it
	 * receives.
	 */
	View.OnClickListener controlClickListener = new VideoPreviewClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_video_publish_priview);
		
		launchIntent = getIntent();
		// Handed straight to setVideoPath without a check.
		videoPath = launchIntent.getStringExtra("vision");
		
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		videoView = (VideoView) findViewById(R.id.preview_video);
		coverView = (ImageView) findViewById(R.id.show_cover);
		cancelView = (TextView) findViewById(R.id.cancel_text);
		confirmView = (TextView) findViewById(R.id.confirm_text);
		
		// square preview sized to the screen width
		int containerSize = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerSize,
				containerSize);
		videoView.setLayoutParams(params);
		videoView.setVideoPath(videoPath);
		// Playback begins during onCreate, before any user action.
		videoView.start();
		
		videoView.setOnCompletionListener(new VideoPreviewCompletionListener(this));

		cancelView.setOnClickListener(controlClickListener);
		rootLayout.setOnClickListener(controlClickListener);
		confirmView.setOnClickListener(controlClickListener);
	}
}
