package com.selvono.android.social.ui.adapter;

/**
 * Advances the shared registration page and redraws. bindItem wraps pageIndex to each row's page count.
 */
final class AutoRefreshTask implements Runnable {

	final SeeHouseAdapter adapter;

	AutoRefreshTask(SeeHouseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.pageIndex++;
		adapter.notifyDataSetChanged();
		// Reposts itself, so the refresh repeats every 5 seconds.
		adapter.handler.postDelayed(this, 5 * 1000);
	}
}
