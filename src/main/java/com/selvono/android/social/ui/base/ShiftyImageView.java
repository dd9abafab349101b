/*
 * ImageView that tints itself while pressed. A touch down marks the view pressed and redraws it,
 * and onDraw paints a translucent overlay over the image whenever isPressed is true. Release and
 * cancel post releaseRunnable to a Handler bound to the creating thread's looper instead of
 * clearing the state inline.
 */
package com.selvono.android.social.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ShiftyImageView extends ImageView {

	/**
	 * The overlay colour is stored as ARGB components, which by default give black at an alpha of
	 * 90 out of 255.
	 */
	private int alpha = 90;
	private int green = 0;
	private int red = 0;
	private int blue = 0;

	Handler handler;

	Runnable releaseRunnable = new ShiftyImageResetTask(this);

	public ShiftyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initHandler();
	}

	public ShiftyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initHandler();
	}

	public ShiftyImageView(Context context) {
		super(context);

		initHandler();
	}

	private void initHandler() {
		handler = new Handler();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			invalidate();

			break;
		
		case MotionEvent.ACTION_UP:
			handler.post(releaseRunnable);
			break;
			
		case MotionEvent.ACTION_CANCEL:
			handler.post(releaseRunnable);
			break;
					   
		}

		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isPressed()) {
			canvas.drawARGB(alpha, red, green, blue);
		}
	}
}
