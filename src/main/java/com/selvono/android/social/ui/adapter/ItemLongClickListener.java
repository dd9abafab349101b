/*
 * Reports a long press to the DynamicListAdapter's onItemSelected for the captured position,
 * returning false so the press is not consumed and a click can still follow.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
	final DynamicListAdapter adapter;
	private final int position;

	ItemLongClickListener(DynamicListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View v) {
		adapter.onItemSelected(position);
		return false;
	}
}
