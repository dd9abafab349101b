/*
 * Holds references to the views of one chat row so that listeners and callbacks can change that
 * row after it is shown. ResendDeleteDialogListener, SendResultCallback and ProgressTextRunnable
 * all work on the same holder instance.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.mapapi.map.MapView;

final class ChatViewHolder {
		public RelativeLayout rootLayout;
		
		TextView timeText;
		LinearLayout leftLayout;
		ImageView avatarImage;
		LinearLayout bottomLayout;
		ImageView previewImage;
		TextView contentText;	
		LinearLayout rightLayout;
		/**
		 * progressBar, progressText and retryImage carry the send state: the bar and text show
		 * while sending, and the retry image shows after a failure.
		 */
		ProgressBar progressBar;
		TextView progressText;
		ImageView retryImage;
		
		TextView nameText;
		TextView dateText;
		LinearLayout contentLayout;
		TextView messageText;
		TextView durationText;
		LinearLayout voiceLayout;
		ImageView thumbnailImage;
		ImageView statusImage;
		LinearLayout imageLayout;
		ImageView photoImage;
		LinearLayout actionLayout;
		LinearLayout infoLayout;
		TextView titleText;
		TextView subtitleText;
		TextView descText;
		ImageView iconImage;
		TextView linkText;
		MapView mapView;
		TextView addressText;
		
		TextView sourceText;
		TextView countText;
	}
