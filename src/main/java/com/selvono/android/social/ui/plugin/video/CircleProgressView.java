/*
 * Draws a circular progress ring. A translucent full circle serves as the track, and on top of it
 * an arc starts at the top and sweeps in proportion to progress. The ring is redrawn each time
 * setProgress is called. All sizes are fixed in dp when the view is constructed, and onMeasure
 * ignores the parent's constraints.
 */
package com.selvono.android.social.ui.plugin.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvono.android.social.R;

public class CircleProgressView  extends View {

	/**
	 * 整个view的大小
	 */
	private int viewSize;

	/**
	 * 画圆的paint对象
	 */
	private Paint paint;

	/**
	 * 圆的边宽
	 */
	private int strokeWidth;

	/**
	 * 进度条的百分比,合法值为0到100
	 */
	private int progress;

	/**
	 * 圆弧所在的矩形
	 */
	private RectF arcBounds;

	public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public CircleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public CircleProgressView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Rounds to the nearest pixel: 65dp at density 1.5 gives 97.5, and adding 0.5 before
	 * truncating gives 98.
	 */
	private static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		int px = (int) (dp * scale + 0.5f);
		return px;
	}

	private void initView(Context context) {
		setWillNotDraw(false); // 一定要允许自己画，否则不会有效果
		progress = 0;
		strokeWidth = dpToPx(context, 8f);
		// The stroke is centred on the oval's edge, so insetting the left and top by half a stroke
		// keeps that half inside the view.
		arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, dpToPx(context, 65), dpToPx(context, 65));
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		// Adds half a stroke to the oval's 65dp right and bottom edge, so the outer half of the
		// ring is not clipped.
		viewSize = dpToPx(context, 65) + strokeWidth / 2;
		
		// 设置背景色为透明
		setBackgroundColor(Color.argb(0, 0, 0, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//画底层背景色
		paint.setColor(getResources().getColor(R.color.progress_stroke_color));
		paint.setAlpha(160);
		canvas.drawArc(arcBounds, 270, 360, false, paint);

		//画前景色，就是看到的色的部分
		if (progress > 0) {
			paint.setAlpha(0);
			paint.setColor(getResources().getColor(R.color.progress_fill_color));
			// The sweep is an integer number of degrees starting from 270, which is the top:
			// progress 25 gives 25 * 360 / 100 = 90. Progress is not clamped here.
			canvas.drawArc(arcBounds, 270, progress * 360 / 100, false, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(viewSize, viewSize);
	}

	/**
	 * 设置进度,进度为0到100，会自动刷新界面
	 */
	public final void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}
}
