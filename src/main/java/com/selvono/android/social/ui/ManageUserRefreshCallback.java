/*
 * Handles a first-page user response. It replaces userList with the new items, sets the footers
 * and the paging flag from the page size, then refreshes the list and shows content. On failure it
 * shows the error view.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * 用户列表的刷新处理
 */
final class ManageUserRefreshCallback implements Callback {

	final ManagerUserActivity activity;
	
	ManageUserRefreshCallback(ManagerUserActivity userActivity){
		activity = userActivity;
	}
	
	@Override
	public final void onSucceed(Object result)
	{
		KfsUserWraper wrapper = (KfsUserWraper)result;
		activity.userList = new ArrayList<>();
		activity.userList.addAll(wrapper.getResponse());
		
		// A page shorter than UIHelper.defaultPageSize() is taken as the last one: hasMoreData
		// becomes true, which stops ManageUserLoadMoreListener, and the empty footer replaces the
		// progress footer.
		if(wrapper.getResponse().size() < UIHelper.defaultPageSize()){
			activity.hasMoreData = true;
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerEmptyView.setVisibility(View.VISIBLE);
		}else{
			activity.footerProgress.setVisibility(View.VISIBLE);
			activity.footerEmptyView.setVisibility(View.GONE);
		}
		activity.refreshList();
		activity.showContent();
		
	}
	
	@Override
	public final void onFail(String message)
	{
		activity.showError();
	}
}
