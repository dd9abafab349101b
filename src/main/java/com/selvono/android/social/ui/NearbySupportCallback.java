/*
 * After a successful like, marks the dynamic at the returned position as supported and appends a
 * supporter to it. The adapter is then refreshed; failure only shows a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class NearbySupportCallback implements Callback {
	final NearbyActivity activity;
	NearbySupportCallback(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onSucceed(final Object result) {
		// result is the list position of the supported dynamic.
		int position = (Integer) result;
		//成功的情况下，插入当前用户
		User user = new User();
		// Only the nickname is set; NearbySupportCancelCallback later finds this entry by that
		// nickname.
		user.setNickName(this.activity.nickname);
		Dynamic dynamic = this.activity.dynamics.get(position);
		dynamic.setIsSupport(true);
		List<User> supports = dynamic.getDynamicSupports();
		// No duplicate check is made, so each success adds one more entry.
		supports.add(user);
		this.activity.dynamicAdapter.notifyDataSetChanged();
	}

	 @Override
	 public final void onFail(final String msg) {
		UiUtils.showToastOnUiThread(this.activity, msg);
	}
}
