/*
 * Turns a tap on a shortened text into a full-text screen. The listener is bound to one text view,
 * its toggle view and the whole text. When the finger lifts, it starts EsfRealTextActivity with
 * the text in the "text" extra and slides it up.
 */
package com.selvono.android.social.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.EsfRealTextActivity;

/**
 * A tap on a shortened text (its expand toggle is showing) opens the whole text in
 * EsfRealTextActivity.
 */
public final class TextTouchListener implements View.OnTouchListener {
	private final Activity activity;
	private final String text;
	private final TextView textView;
	private final TextView toggleView;

	public TextTouchListener(Activity activity, String text, TextView textView, TextView toggleView) {
		this.activity = activity;
		this.text = text;
		this.textView = textView;
		this.toggleView = toggleView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down and move events, touches on any other view, and taps while the toggle is hidden all
		// return false, so the view handles them as usual.
		if (event.getAction() != MotionEvent.ACTION_UP || v != textView
				|| toggleView.getVisibility() != View.VISIBLE) {
			return false;
		}
		Intent intent = new Intent(activity, EsfRealTextActivity.class);
		intent.putExtra("text", text);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		return true;
	}
}
