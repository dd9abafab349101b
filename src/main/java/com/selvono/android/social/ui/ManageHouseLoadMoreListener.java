/*
 * Starts loading the next page of houses when the list asks for a refresh, unless there is no
 * adapter, a load is already running or the list is empty.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 加载更多的楼盘列表处理
 */
final class ManageHouseLoadMoreListener implements RefreshCallback{

	final ManageHouseListActivity activity;
	
	ManageHouseLoadMoreListener(ManageHouseListActivity houseListActivity){
		activity = houseListActivity;
	}
	
	@Override
	public final void onRefresh() {
		if(activity.houseAdapter == null || activity.isRefreshing || activity.isLoadingMore){
			return;
		}
		
		if(activity.houseAdapter.getCount() == 0){
			return;
		}
		
		// The flag is set before the request, so repeated onRefresh calls return early while it
		// stays true.
		activity.isRefreshing = true;
		activity.houseModel.searchHousesByCityNextPage(activity,activity.houseListCallback);

	}
}
