/*
 * Overlays playback state on a video: a play icon, a circular progress ring with a percentage
 * label, and a status label. Each public method shows or hides a different mix of these. The four
 * child views come from the inflated layout and are found by id in onFinishInflate, so the methods
 * work only after inflation.
 */
package com.selvono.android.social.ui.plugin.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;

public class PlayStateLayout extends RelativeLayout {
	
	private ImageView icon;
	
	private CircleProgressView progressView;
	
	private TextView percentText;
	
	private TextView statusText;

	public PlayStateLayout(Context context) {
		this(context, null);
	}

	public PlayStateLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlayStateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Does nothing until the children are found. It shows the ring with bold white percentage text
	 * and hides the icon and the status label, but leaves the percentage label's visibility
	 * unchanged.
	 */
	public final void showProgress() {
		if (progressView != null) {
			
			/*
			 * 显示正在缓存状态
			 */
			bringToFront();
			//设置背景颜色
			setBackgroundResource(0);
			setVisibility(VISIBLE);
			progressView.setVisibility(VISIBLE);
			percentText.setTextColor(Color.WHITE);
			percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.video_font_size));
			percentText.setTypeface(null, Typeface.BOLD);
			
			icon.setVisibility(View.GONE);
			
			statusText.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs the children found in onFinishInflate, because it uses them without a null check.
	 */
	public final void showPlayIcon() {
		bringToFront();
		setVisibility(VISIBLE);
		setBackgroundColor(Color.TRANSPARENT);
		
		progressView.setVisibility(View.GONE);
		percentText.setVisibility(View.GONE);
		statusText.setVisibility(View.GONE);
		
		icon.setVisibility(View.VISIBLE);
		icon.setImageResource(R.drawable.player_play);
	}

	/**
	 * Sets the ring to zero and shows "0%", without changing the visibility of the layout itself.
	 */
	public final void resetProgress() {
		if (progressView != null) {
			progressView.setProgress(0);
			percentText.setText("0%");
			percentText.setVisibility(VISIBLE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		icon = ((ImageView) findViewById(R.id.video_cover_play_icon));
		progressView = ((CircleProgressView)findViewById(R.id.video_cover_progress));
		percentText = ((TextView)findViewById(R.id.video_cover_progress_text));
		statusText = ((TextView)findViewById(R.id.video_cover_status_text));
	}

	public final void updateProgress(int progress) {
		if (progressView != null) {
			// Out-of-range values hide the whole layout: -1 or 101 sets it to GONE, while 0 and
			// 100 are drawn.
			if ((progress < 0) || (progress > 100)) {
				setVisibility(GONE);
				return;
			}
			
			//强制为正在缓存状态
			progressView.setVisibility(VISIBLE);
			percentText.setVisibility(VISIBLE);
			
			progressView.setProgress(progress);
			percentText.setText(progress + "%");
		}
	}
}
