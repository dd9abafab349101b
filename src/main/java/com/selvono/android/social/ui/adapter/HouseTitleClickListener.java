/*
 * Opens the house detail screen when a row title is tapped, using the adapter's currentItem at
 * click time. That field holds the item most recently bound by getView.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.ui.HouseDetail3Activity;

final class HouseTitleClickListener implements View.OnClickListener{
	final DynamicListAdapter adapter;
	HouseTitleClickListener(DynamicListAdapter dynamicListAdapter) {
		adapter=dynamicListAdapter;
	}
	@Override
	public final void onClick(android.view.View v) {
		HouseDetail3Activity.startWithAttention(adapter.activity, adapter.currentItem.getLoupanId(), false, adapter.currentItem.getLoupanName());
	} 
}
