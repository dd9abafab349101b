/*
 * Touch handler that toggles a long description between a 100-character view and its full length,
 * swapping the toggle view's right-hand drawable to match. The state lives in expanded and flips
 * on each finger lift. Move events are not consumed; every other action is.
 */
package com.selvono.android.social.ui.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class DescriptionTouchListener implements View.OnTouchListener {

	private boolean expanded = false;
	private TextView contentView;
	private String text;
	private TextView toggleView;
	private Activity activity;

	public DescriptionTouchListener(Activity activity, String text,
			TextView contentView, TextView toggleView) {
		this.activity = activity;
		this.text = text;
		this.contentView = contentView;
		this.toggleView = toggleView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			return false;
		}
		case MotionEvent.ACTION_UP: {
			// Resetting the text first reshows a short description unchanged. A text of 100
			// characters or fewer never changes filter, icon or expanded.
			contentView.setText(text);
			int len = text.length();
			// Example with a 150-character text: the first lift sets a 150-character filter and
			// marks it expanded. The next lift sets LengthFilter(100), which TextView applies in
			// setText, so only the first 100 characters show.
			if (len > 100) {
				if(expanded) {
					contentView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
					contentView.setText(text);
					Drawable d1 = activity.getResources().getDrawable(2130838278);
					d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight()); //设置边界
					toggleView.setCompoundDrawables(null, null, d1, null);
					expanded = false;
				} else {
					contentView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(len) });
					contentView.setText(text);
					Drawable d = activity.getResources().getDrawable(2130838279);
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight()); //设置边界
					toggleView.setCompoundDrawables(null, null, d, null);
					expanded = true;
				}
			}
			break;
		}
		}
		return true;
	}

	int tapCount = 0;
	int moveCount = 0;
	int downCount = 0;
	int upCount = 0;

}
