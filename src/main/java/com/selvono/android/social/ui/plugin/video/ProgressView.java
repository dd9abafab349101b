/*
 * Draws a segmented recording progress bar where maxDuration (9000) fills the full width. The
 * caller adds elapsed time through updateProgress and closes a segment by passing reset true.
 * onDraw paints the background and the cursor, then a divider at minDuration until the cursor
 * passes it. It then paints each closed segment, the segment still open and any selected last
 * segment. A deletion requested by selectLastSegment is carried out during the next draw.
 */
package com.selvono.android.social.ui.plugin.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.selvono.android.social.R;

import java.util.LinkedList;

/**
 * 进度条
 *
 */
@SuppressLint("DrawAllocation")
public class ProgressView extends View {

	private Paint backgroundPaint;

	private Paint segmentPaint;

	private Paint dividerPaint;

	private Paint pendingPaint;
	
	//游标颜色
	Paint cursorPaint;

	//控件的长度和宽度
	private int viewWidth;
	int viewHeight;
	
	//游标的位置
	int progressX = 0;

	/**
	 * Closed segments in recording order. In each entry, index holds the pixel width and timestamp
	 * holds the duration, as set in updateProgress.
	 */
	private LinkedList<ProgressEntry> segments;

	private Long maxDuration = 9000l;

	private Long minDuration = 2000l;

	private Long totalDuration = 0l;

	private Long segmentDuration = 0l;

	private Boolean segmentEnded = false;

	private Boolean pendingDelete = false;

	private ProgressEntry currentSegment = null;

	private ProgressEntry selectedSegment = null;

	/**
	 * Pixel position of minDuration, computed in onMeasure: 2000 * 900 / 9000 gives 200 on a 900
	 * px bar.
	 */
	private int thresholdX;

	Handler handler;
	
	Runnable ticker;

	public ProgressView(Context context) {
		super(context);
		initPaints();
	}
	
	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	/**
	 * 初始化
	 */
	@SuppressLint("ResourceAsColor")
	private void initPaints() {
		segments = new LinkedList<ProgressEntry>();

		setBackgroundColor(getResources().getColor(R.color.normal_progress));

		backgroundPaint = new Paint();
		backgroundPaint.setColor(getResources().getColor(R.color.begin_progress));
		backgroundPaint.setStyle(Paint.Style.FILL);

		cursorPaint = new Paint();
		cursorPaint.setColor(getResources().getColor(R.color.cursor_progress));
		cursorPaint.setStyle(Paint.Style.FILL);

		dividerPaint = new Paint();
		dividerPaint.setColor(getResources().getColor(R.color.split_progress));
		dividerPaint.setStyle(Paint.Style.FILL);

		pendingPaint = new Paint();
		pendingPaint.setColor(getResources().getColor(R.color.delete_progress));
		pendingPaint.setStyle(Paint.Style.FILL);

		segmentPaint = new Paint();
		segmentPaint.setColor(getResources().getColor(R.color.complete_progress));

		segmentPaint.setStyle(Paint.Style.FILL);

		handler = new Handler();
		ticker = new ProgressBlinkTask(this);
		
		handler.postDelayed(ticker, 300);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//画底层背景色
		canvas.drawRect(0f, 0f, viewWidth, viewHeight, backgroundPaint);

		//画游标
		canvas.drawRect(progressX, 0, progressX+8, viewHeight, cursorPaint);
		
		//画最短时长的分隔线
		if(progressX < thresholdX) {
			canvas.drawRect(thresholdX, 0f, thresholdX + 3, viewHeight, dividerPaint);	
		}
		
		int segmentStartX = 0;
		// Deletion happens here: the last segment is removed, and its width and duration are taken
		// back from the cursor and the total. For example, a cursor at 450 minus a 300 px segment
		// leaves 150.
		if(selectedSegment != null && pendingDelete){
			segments.removeLast();
			progressX -= selectedSegment.index;
			totalDuration -= selectedSegment.timestamp;
			pendingDelete = false;
			selectedSegment = null;
		}
		
		for(ProgressEntry segment : segments) {
			canvas.drawRect(segmentStartX, 0f, segmentStartX + segment.index, viewHeight, segmentPaint);
			segmentStartX += segment.index;
			
			canvas.drawRect(segmentStartX-3, 0f, segmentStartX, viewHeight, dividerPaint);
		}

		// While a segment is being recorded, fills from the end of the closed segments up to the
		// cursor. segmentDuration returns to 0 when a segment closes.
		if(segmentDuration > 0 && totalDuration > 0) {
			canvas.drawRect(segmentStartX, 0f, progressX, viewHeight, segmentPaint);
		}

		if(selectedSegment != null && pendingDelete == false){
			canvas.drawRect(progressX-selectedSegment.index, 0f, progressX, viewHeight, pendingPaint);
		}
		
	}

	/**
	 * 返回视屏总时长是否已满
	 * @return
	 */
	public final Boolean isFull() {
		// The test is strictly greater, so a total of exactly 9000 is not yet full.
		if(totalDuration > maxDuration) {
			return true;
		}

		return false;
	}

	/**
	 * 返回视屏总时长是否达到最低要求
	 * @return
	 */
	public final Boolean isMinDurationReached() {
		if(totalDuration > minDuration) {
			return true;
		}

		return false;
	}

	/**
	 * 不断的更新进度
	 */
	public final void updateProgress(Long duration, Boolean reset) {
		// With reset false, duration is added to both totals. With reset true, the open segment is
		// closed and duration is ignored.
		segmentEnded = reset;

		if(currentSegment == null) {
			currentSegment = new ProgressEntry(this);
		}

		if(segmentEnded == false) {
			totalDuration += duration;
			segmentDuration += duration;

			// The cursor moves only while the total is within the maximum. For example, 4500 on a
			// 900 px bar gives 450; past 9000 the cursor stays where it was.
			if(totalDuration <= maxDuration) {
				progressX = (int)(totalDuration * viewWidth / maxDuration);
			}
		} else {
			currentSegment.timestamp = segmentDuration;
			String str = "\ufffd\ufffd\u01f0\ufffd\ufffd\u01b5\ufffd\ufffd\ufffd\ufffd"+segmentDuration;
			
			// Uses the same scale, so 3000 becomes 300 px. Because each width is truncated
			// separately, the widths can add up to a few pixels less than the cursor.
			currentSegment.index = (int)(segmentDuration * viewWidth/maxDuration);

			segments.add(currentSegment);
			currentSegment = null;
			segmentDuration = 0l;
		}
		
		invalidate();
	}

	/**
	 * 获得视屏的总时长
	 * @return
	 */
	public final  Long getTotalDuration() {
		return totalDuration;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) viewWidth = widthSize;
		else viewWidth = 0;

		// Wrap or unspecified heights default to 15dp rounded to whole pixels. An unspecified
		// width gives 0, which keeps the cursor and the threshold at 0.
		if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
			float smazzi_h = getContext().getResources().getDisplayMetrics().density * 15 + 0.5f;
			viewHeight = (int)smazzi_h;
		} else { viewHeight = heightSize; }

		thresholdX = (int)(minDuration * viewWidth/maxDuration);

		setMeasuredDimension(viewWidth, viewHeight);
	}

	/**
	 * 选择上一段
	 */
	public final void selectLastSegment(Boolean pendingDelete) {
		// Passing true makes the next onDraw delete the last segment, while false only highlights
		// it. Nothing changes when there are no segments.
		if(segments.size() > 0 ) {
			this.pendingDelete = pendingDelete;
			selectedSegment = segments.get(segments.size() - 1);
			invalidate();
		}
	}

	/**
	 * 取消选中的片段
	 */
	public final void clearSelection() {
		if(segments.size() > 0) {
			pendingDelete = false;
			selectedSegment = null;
			invalidate();
		}
	}
}
