/*
 * Tracks a DragGrid shift animation, marking the grid as moving while it runs and, when the
 * animation recorded in lastAnimationId ends, committing the move through the adapter.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.animation.Animation;

final class DragAnimationListener implements Animation.AnimationListener {

	final DragGrid grid;

	DragAnimationListener(final DragGrid grid) {
		this.grid = grid;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		grid.isMoving = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Other animations in the same shift end without acting, so the reorder happens only once.
		if (!animation.toString().equalsIgnoreCase(grid.lastAnimationId)) {
			return;
		}

		((ChannelGridAdapter2) grid.getAdapter()).moveChannel(grid.startPosition, grid.dropPosition);
		grid.startPosition = grid.dropPosition;
		grid.dragPosition = grid.dropPosition;
		grid.isMoving = false;
	}
}
