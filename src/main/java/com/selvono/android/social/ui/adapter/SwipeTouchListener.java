/*
 * When the finger lifts, snaps a favorites row open if it has been scrolled 120 or more pixels,
 * otherwise back to closed. Returning false lets the scroll view still handle the touch.
 */
package com.selvono.android.social.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener implements View.OnTouchListener {
	final FavoritesListAdapter adapter;
	
	SwipeTouchListener(FavoritesListAdapter favoritesListAdapter) {
		adapter = favoritesListAdapter;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			int scrollX = view.getScrollX();
			
			if (scrollX >= 120) {
				view.scrollTo(1000, 0);
			} else {
				view.scrollTo(0, 0);
			}
			break;
		}
		
		return false;
	}

}
