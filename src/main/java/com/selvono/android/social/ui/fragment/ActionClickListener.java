/*
 * Sends clicks on a list row's action views to the owning fragment: a view with id 0 opens the
 * menu dialog, and id 1 shares the row.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	
	/**
	 * Fixed when the listener is built, so each row needs its own listener instance.
	 */
	private final int position;
	
	final CircleDynamicFragment owner;
	
	ActionClickListener(CircleDynamicFragment pOwner, int pPosition) {
		owner = pOwner;
		position = pPosition;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case 0: {
				owner.showMenuDialog();
				break;
			}
			case 1: {
				owner.onShare(position);
				break;
			}
		}
	}
}
