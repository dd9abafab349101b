/*
 * When the empty view is tapped, shows the list again, hides the empty view and calls loadHouses
 * to repeat the request.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final HouseTradeFragment fragment;

	RetryClickListener(HouseTradeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.listView.setVisibility(View.VISIBLE);
		this.fragment.emptyView.setVisibility(View.GONE);
		this.fragment.loadHouses();
	}
}
