/*
 * Requests the next page of users through the shared message store when the list asks for more;
 * the results go to the activity's refreshCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * 用户列表的加载更多处理
 */
final class ManageUserLoadMoreListener implements RefreshCallback{
	final ManagerUserActivity activity;
	
	ManageUserLoadMoreListener(ManagerUserActivity userActivity){
		activity = userActivity;
	}
	
	@Override
	public final void onRefresh() {
		// Here hasMoreData true means paging has ended; the load and refresh callbacks set it when
		// a page comes back short or empty.
		if(activity.userAdapter == null || activity.isRefreshing || activity.hasMoreData){
			return;
		}
		
		if(activity.userAdapter.getCount() == 0){
			return;
		}
		
		activity.isRefreshing = true;
		ModelManager.getInstance().getMessageStore()
				.loadKfsUsersNextPage(activity.activity, activity.refreshCallback);

	}

}
