/*
 * Starts a drag on a long press in DragGrid, using the down event captured when the listener was
 * created. It measures the grid, snapshots the pressed cell as a bitmap and hands it to startDrag.
 * It then hides the original cell so only the floating copy shows.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvono.android.social.R;

final class DragGridLongClickListener implements AdapterView.OnItemLongClickListener {

	final DragGrid grid;
	private final MotionEvent downEvent;

	DragGridLongClickListener(final DragGrid grid,
			MotionEvent ev) {
		this.grid = grid;
		this.downEvent = ev;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		int downX = (int) downEvent.getX();
		int downY = (int) downEvent.getY();
		grid.startPosition = position;
		grid.dragPosition = position;

		// Positions 0 and 1 are fixed, matching the cells the adapter disables; returning false
		// lets the press fall through.
		if (grid.startPosition > 1) {
			// Child indices count from the first visible cell, so position 9 with first visible
			// position 4 is child 5.
			ViewGroup item = (ViewGroup) grid.getChildAt(grid.dragPosition - grid.getFirstVisiblePosition());
			
			TextView itemText = (TextView) item.findViewById(R.id.item_text);
			itemText.setSelected(true);
			itemText.setEnabled(false);
			
			grid.itemHeight = item.getHeight();
			grid.itemWidth = item.getWidth();
			grid.itemTotalCount = grid.getCount();
			// Rows round up: 10 items in 4 columns give 2 full rows plus remainder 2, so 3 rows.
			grid.rows = grid.itemTotalCount / grid.numColumns;
			grid.remainder = grid.itemTotalCount % grid.numColumns;
			if (0 != grid.remainder) {
				grid.rows++;
			}

			if (grid.dragPosition != AdapterView.INVALID_POSITION) {// 指定条目值有统一标识
				grid.dragPointX = grid.touchX - item.getLeft();
				grid.dragPointY = grid.touchY - item.getTop();
				// Raw minus local coordinates gives the grid's offset on screen.
				grid.dragOffsetX = (int) (downEvent.getRawX() - downX);
				grid.dragOffsetY = (int) (downEvent.getRawY()- downY);
				
				grid.dragItemView = item;
				
				item.destroyDrawingCache();
				item.setDrawingCacheEnabled(true);
				Bitmap bm = Bitmap.createBitmap(item.getDrawingCache());
				
				grid.vibrator.vibrate(50); // 设置震动时间

				grid.startDrag(bm, (int)downEvent.getRawX(), (int)downEvent.getRawY());
				grid.hideDropItem();
				item.setVisibility(View.INVISIBLE);
				grid.isMoving = false;
				grid.requestDisallowInterceptTouchEvent(true);
				return true;
			}

		}
		return false;
	}
}
