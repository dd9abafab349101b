package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An on/off switch drawn by one image. A tap flips the state and tells the listener; the listener
 * picks the image for the new state.
 */
public class ToggleView extends FrameLayout implements View.OnClickListener {

	private final ImageView iconView;
	private boolean checked;
	private PushSwitchCallback listener;

	public ToggleView(Context context) {
		this(context, null);
	}

	public ToggleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iconView = new ImageView(context);
		addView(iconView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				android.view.Gravity.CENTER));
		setOnClickListener(this);
	}

	public void setToggleResource(int resId) {
		iconView.setImageResource(resId);
	}

	public void setIconResource(int resId) {
		iconView.setImageResource(resId);
	}

	/** Sets the state without telling the listener. */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setOnToggleListener(PushSwitchCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		checked = !checked;
		if (listener != null) {
			listener.onSwitchChanged(checked);
		}
	}
}
