package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

/**
 * An on/off switch: a track with a round thumb that slides to the right when checked. A tap flips
 * it; a drag moves the thumb and, on release, it settles on the nearer side. The slide runs one
 * step a frame (FrameDispatcher) while animating is true.
 */
public class SwitchButton extends CompoundButton {

	/** Share of the track the thumb crosses in one frame. */
	private static final float STEP = 0.125f;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	/** Thumb position: 0 off (left), 1 on (right). */
	private float position;
	boolean animating;
	private float downX;
	private float downPosition;
	private boolean dragged;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		position = isChecked() ? 1f : 0f;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if (position != (checked ? 1f : 0f) && !animating) {
			animating = true;
			FrameDispatcher.postFrame(new SwitchPollRunnable(this, (byte) 0));
		}
	}

	/** One frame of the slide towards the checked side; stops there. */
	static void access$1200(SwitchButton button) {
		float target = button.isChecked() ? 1f : 0f;
		if (Math.abs(target - button.position) <= STEP) {
			button.position = target;
			button.animating = false;
		} else {
			button.position += target > button.position ? STEP : -STEP;
		}
		button.invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float travel = Math.max(1, getWidth() - getHeight());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downPosition = position;
			dragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float moved = event.getX() - downX;
			if (Math.abs(moved) > getHeight() / 4f) {
				dragged = true;
			}
			if (dragged) {
				position = Math.max(0f, Math.min(1f, downPosition + moved / travel));
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragged) {
				post(new SwitchCheckRunnable(this, position >= 0.5f));
			} else {
				post(new SwitchClickRunnable(this, (byte) 0));
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			post(new SwitchCheckRunnable(this, isChecked()));
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		float radius = h / 2f;
		paint.setColor(blend(Color.LTGRAY, Color.rgb(0x4c, 0xd9, 0x64), position));
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setColor(Color.WHITE);
		float cx = radius + position * (w - h);
		canvas.drawCircle(cx, radius, radius - 2, paint);
	}

	private static int blend(int from, int to, float f) {
		return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
				(int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
				(int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
	}
}
