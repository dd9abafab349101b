/*
 * Draws a progress ring centred on the smaller side of the view. A grey full circle sits under a
 * white arc that runs clockwise from the top for the stored percent, with the percent as text in
 * the middle. The setters are aliases that clamp and redraw; the view does no measuring of its
 * own.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress of an image: a ring filled to the percent, with the percent in its middle.
 */
public class MMProgressBar extends View {

	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public MMProgressBar(Context context) {
		super(context);
	}

	public MMProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Percent 0..100; values outside are held to the range. */
	public void setProgress(int percent) {
		progress = Math.max(0, Math.min(100, percent));
		invalidate();
	}

	public void updateProgress(int percent) {
		setProgress(percent);
	}

	public void setProgressPercent(int percent) {
		setProgress(percent);
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		// The ring is one twelfth of the side thick, at least 2 px. The oval is inset by a whole
		// stroke on each side, so the ring stays inside the square.
		float stroke = Math.max(2f, size / 12f);
		float left = (getWidth() - size) / 2f + stroke;
		float top = (getHeight() - size) / 2f + stroke;
		oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.GRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.WHITE);
		// -90 degrees is the top of the circle; 25 percent sweeps 90 degrees, to the right side.
		canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(size / 4f);
		// The baseline sits size/12 below the centre to bring text a quarter of the side tall near
		// the middle of the ring.
		canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + size / 12f, paint);
	}
}
