/*
 * Forwards a tap on a row's detail icon to the adapter's action callback as an item click for the
 * position captured at bind time.
 */
package com.selvono.android.social.ui.adapter;

import android.util.Log;
import android.view.View;

final class DetailClickListener implements View.OnClickListener {
	final DynamicKuaiDiDaoGouAdapter adapter;
	/**
	 * Fixed when bindData creates this listener, so it matches the row's latest bind.
	 */
	private final int position;

	DetailClickListener(DynamicKuaiDiDaoGouAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Any exception from the callback, including a null actionCallback, is logged.
		try {
			adapter.actionCallback.onItemClick(position);
		} catch (Exception e) {
			Log.e("DetailClickListener", "Item click callback failed at position " + position, e);
		}
	}
}
