/*
 * Handles a next-page user response for ManagerUserActivity by appending the new users to userList
 * and handing the grown list to the adapter.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.KfsUserWraper;

/**
 * 用户列表加载更多的回调处理
 */
final class ManageUserLoadCallback implements Callback {

	final ManagerUserActivity activity;
	
	ManageUserLoadCallback(ManagerUserActivity managerUserActivity){
		activity = managerUserActivity;
	}
	
	@Override
	public final void onSucceed(Object result) {
		KfsUserWraper wrap = (KfsUserWraper)result;
		// A missing or empty page ends paging: hasMoreData set to true makes
		// ManageUserLoadMoreListener return early, and the footer switches to its empty view.
		if(wrap.getResponse()==null || wrap.getResponse().size() == 0)
		{
			activity.hasMoreData = true;
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerEmptyView.setVisibility(View.VISIBLE);
		}else
		{
			activity.userList.addAll(wrap.getResponse());
			activity.userAdapter.setItems(activity.userList);
			activity.isRefreshing = false;
		}
		
	}
	
	@Override
	public final void onFail(String message)
	{
		// Clearing isRefreshing lets the next onRefresh try the load again.
		activity.isRefreshing = false;
	}

}
