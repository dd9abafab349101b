package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selvono.android.social.ui.helper.LiveScreenListener;

/**
 * A screen's root that tells when the soft keyboard opens or closes: the window resizes, so the
 * layout loses or regains at least a quarter of its height at an unchanged width.
 */
public class FrameLayoutDetectsSoftKeyboard extends FrameLayout {

	private boolean keyboardShown;
	private LiveScreenListener listener;

	public FrameLayoutDetectsSoftKeyboard(Context context) {
		super(context);
	}

	public FrameLayoutDetectsSoftKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKeyboardStateListener(LiveScreenListener listener) {
		this.listener = listener;
	}

	public boolean isKeyboardShown() {
		return keyboardShown;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (oldh == 0 || w != oldw) {
			return;
		}
		boolean shown = keyboardShown;
		if (h < oldh - oldh / 4) {
			shown = true;
		} else if (h > oldh + h / 4) {
			shown = false;
		}
		if (shown != keyboardShown) {
			keyboardShown = shown;
			if (listener != null) {
				listener.onChanged(shown);
			}
		}
	}
}
