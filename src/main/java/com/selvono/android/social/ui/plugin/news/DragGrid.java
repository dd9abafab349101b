/*
 * Makes the channel grid reorderable by dragging. Each down touch records its point and installs a
 * long-click listener holding a copy of that event. The long click lifts a cell into a floating
 * window image. Moves then drag that image with the finger and animate the cells between the drag
 * and drop positions, and up or cancel tears everything down. The fields carry drag state between
 * these steps and the listener classes, with isMoving holding off new shifts while one is running.
 */
package com.selvono.android.social.ui.plugin.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The user's channel grid: a long press (DragGridLongClickListener) lifts a cell, which then
 * follows the finger in a floating window; the cells it passes shift over with an animation and
 * DragAnimationListener commits the move in ChannelGridAdapter2. Positions 0 and 1 stay put.
 */
public class DragGrid extends GridView {

	int touchX, touchY;
	int dragPointX, dragPointY;
	int dragOffsetX, dragOffsetY;
	int startPosition, dragPosition, dropPosition;
	int itemHeight, itemWidth, itemTotalCount, numColumns, rows, remainder;
	boolean isMoving;
	String lastAnimationId;
	View dragItemView;
	Vibrator vibrator;

	private ImageView dragImageView;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;

	public DragGrid(Context context) {
		super(context);
		init(context);
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = (int) ev.getX();
			touchY = (int) ev.getY();
			numColumns = getNumColumns();
			// MotionEvent.obtain copies the event, because the framework reuses the original after
			// dispatch.
			setOnItemLongClickListener(new DragGridLongClickListener(this, MotionEvent.obtain(ev)));
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The grid takes the whole gesture only while a lifted cell floats; otherwise it scrolls
		// and clicks as a normal GridView.
		if (dragImageView != null && dragPosition != INVALID_POSITION) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Raw screen coordinates move the window image, while view-local ones find the
				// cell under the finger.
				moveDragImage((int) ev.getRawX(), (int) ev.getRawY());
				if (!isMoving) {
					shiftItems(x, y);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				stopDrag();
				requestDisallowInterceptTouchEvent(false);
				break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** Floats a copy of the lifted cell at the touch point. */
	final void startDrag(Bitmap bitmap, int rawX, int rawY) {
		stopDrag();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = rawX - dragPointX;
		windowParams.y = rawY - dragPointY;
		// The floating copy is 20% larger than a cell, so 100x80 becomes 120x96. It takes neither
		// focus nor touches, so events keep reaching the grid.
		windowParams.width = (int) (itemWidth * 1.2f);
		windowParams.height = (int) (itemHeight * 1.2f);
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		ImageView image = new ImageView(getContext());
		image.setImageBitmap(bitmap);
		windowManager.addView(image, windowParams);
		dragImageView = image;
	}

	/** The adapter stops highlighting moved cells while a cell is lifted. */
	final void hideDropItem() {
		((ChannelGridAdapter2) getAdapter()).setFrozen(true);
	}

	private void moveDragImage(int rawX, int rawY) {
		windowParams.x = rawX - dragPointX;
		windowParams.y = rawY - dragPointY;
		windowManager.updateViewLayout(dragImageView, windowParams);
	}

	/** Shifts every cell between the drag position and the one under (x, y) by one place. */
	private void shiftItems(int x, int y) {
		int position = pointToPosition(x, y);
		// Positions 0 and 1, empty space and the dragged cell itself start no shift.
		if (position == INVALID_POSITION || position <= 1 || position == dragPosition) {
			return;
		}
		dropPosition = position;
		int step = dropPosition > dragPosition ? 1 : -1;
		// Walks from the cell after the dragged one toward the drop cell. With drag 2 and drop 5,
		// cells 3, 4 and 5 each move back one place.
		for (int i = dragPosition + step; step > 0 ? i <= dropPosition : i >= dropPosition; i += step) {
			View cell = getChildAt(i - getFirstVisiblePosition());
			if (cell == null) {
				continue;
			}
			int target = i - step;
			// The column and row differences become pixels. With 4 columns, cell 4 moving to 3
			// gives dx = 3 * itemWidth and dy = -itemHeight.
			float dx = ((target % numColumns) - (i % numColumns)) * (float) itemWidth;
			float dy = ((target / numColumns) - (i / numColumns)) * (float) itemHeight;
			Animation animation = new TranslateAnimation(0, dx, 0, dy);
			// fillAfter keeps each cell at its shifted place after the animation ends.
			animation.setFillAfter(true);
			animation.setDuration(300);
			if (i == dropPosition) {
				// Only the animation of the drop cell is remembered, so its listener can tell the
				// last animation of the shift from the others.
				lastAnimationId = animation.toString();
			}
			animation.setAnimationListener(new DragAnimationListener(this));
			cell.startAnimation(animation);
		}
	}

	private void stopDrag() {
		if (dragImageView != null) {
			// The floating image is a window of its own, so it is removed through the window
			// manager.
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
		if (dragItemView != null) {
			dragItemView.setVisibility(View.VISIBLE);
		}
		// The adapter is unfrozen and the grid rebound, so the cells show the committed order.
		if (getAdapter() instanceof ChannelGridAdapter2) {
			((ChannelGridAdapter2) getAdapter()).setFrozen(false);
			((ChannelGridAdapter2) getAdapter()).notifyDataSetChanged();
		}
	}
}
