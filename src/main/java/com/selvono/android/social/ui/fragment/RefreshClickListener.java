/*
 * Retries the house load when the empty view is tapped, first showing the list and hiding the
 * empty view so the callback can set them again.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击刷新监听
 *
 */
final class RefreshClickListener implements OnClickListener {

	final HouseListFragment owner;
	
	RefreshClickListener(HouseListFragment hlf){
		
		owner = hlf;
	}
	
	@Override
	public void onClick(View v) {
		HouseListFragment.listView.setVisibility(View.VISIBLE);//显示listview
		HouseListFragment.emptyView.setVisibility(View.GONE);
		HouseListFragment.loadHouses();
	}
}
