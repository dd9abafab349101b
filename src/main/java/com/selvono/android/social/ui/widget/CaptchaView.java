/*
 * Draws an array of strings as a noisy code picture. showCode and its two aliases store the array
 * and ask for a redraw. onDraw paints everything anew each time with fresh random colours, tilts
 * and lines, so the same code looks different after every invalidate.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a code to be typed back: each character in its own slot, turned a little, over a few
 * crossing lines.
 */
public class CaptchaView extends View {

	private String[] code = new String[0];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();

	public CaptchaView(Context context) {
		super(context);
		// The minimum is 40 by 120 dp scaled by density, for example 80 by 240 pixels at density
		// 2.
		setMinimumHeight((int) (40 * context.getResources().getDisplayMetrics().density));
		setMinimumWidth((int) (120 * context.getResources().getDisplayMetrics().density));
	}

	public CaptchaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A minimum already in effect, such as one from XML attributes, is kept; the dp default
		// fills in only where that minimum is zero.
		if (getSuggestedMinimumHeight() == 0) {
			setMinimumHeight((int) (40 * context.getResources().getDisplayMetrics().density));
		}
		if (getSuggestedMinimumWidth() == 0) {
			setMinimumWidth((int) (120 * context.getResources().getDisplayMetrics().density));
		}
	}

	/** Shows code and returns it, the characters the answer is checked against. */
	public String[] showCode(String[] code) {
		this.code = code;
		invalidate();
		return code;
	}

	public String[] setCode(String[] code) {
		return showCode(code);
	}

	public String[] buildCode(String[] code) {
		return showCode(code);
	}

	/** Wrapped, it takes its minimum size rather than all the room it is offered. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth(), h = getHeight();
		canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
		if (code.length == 0) {
			return;
		}
		// Each string gets an equal share of the width and is centred in it: four strings across
		// 240 px give 60 px slots centred at 30, 90, 150 and 210.
		float slot = w / (float) code.length;
		paint.setTextSize(h * 0.7f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < code.length; i++) {
			// Keeping each channel below 150 keeps the text darker than the light grey background.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			canvas.save();
			float x = slot * (i + 0.5f);
			// The tilt is between -15 and 15 degrees about the slot centre; save and restore stop
			// it from carrying into the next character.
			canvas.rotate(random.nextInt(31) - 15, x, h / 2f);
			canvas.drawText(code[i], x, h * 0.75f, paint);
			canvas.restore();
		}
		for (int i = 0; i < 3; i++) {
			paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
			// The bound of w + 1 lets a line end fall on the far edge as well.
			canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
		}
	}
}
