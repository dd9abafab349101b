/*
 * Callback for loading Sina Weibo friends into AddFriendForSina. On success it stores the returned
 * users, swaps the login holder view for the loading view, closes the progress dialog and rebuilds
 * the adapter from activity.getAllUsers(). On failure it passes the message to
 * AddFriendForSina.showLoadResult.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

//新浪微博--回调
final class SinaFriendsCallback implements Callback {
	final AddFriendForSina activity;

	SinaFriendsCallback(AddFriendForSina act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		activity.sinaFriends = ((SinaUserWrapper) data).getUsers();
		activity.loadingView.setVisibility(View.VISIBLE);
		View login = activity.loadingHolder.getView();
		login.setVisibility(View.GONE);
		activity.progressDialog.dismiss();
		// 刷新列表
		activity.adapter.clear();
		// The adapter is cleared first so that repeated loads replace the rows rather than
		// duplicating them.
		activity.addUsers(activity.getAllUsers());
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String error) {
		AddFriendForSina.showLoadResult(activity, error);
	}
}
