/*
 * Undoes a like once the server confirms it. It clears the support flag of the dynamic at the
 * returned position and removes the first supporter whose nickname equals the current nickname.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class NearbySupportCancelCallback implements Callback {
	final NearbyActivity activity;
	NearbySupportCancelCallback(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onSucceed(final Object result) {
		// result is the list position of the dynamic whose support was cancelled.
		int position = (Integer) result;
		//取消点赞的时候，直接从集合中移除当前用户
		Dynamic dynamic = this.activity.dynamics.get(position);
		dynamic.setIsSupport(false);
		List<User> supports = dynamic.getDynamicSupports();
		User currentUser = null;
		for (User user : supports) {
			// getNickName is called on each supporter checked before a match, so each needs a
			// nickname. The entry NearbySupportCallback added matches here.
			if (user.getNickName().equals(this.activity.nickname)) {
				currentUser = user;
				break;
			}
		}
		// When no supporter matches, the flag is still cleared and the adapter refreshed.
		if (currentUser != null) {
			supports.remove(currentUser);
		}
		this.activity.dynamicAdapter.notifyDataSetChanged();
	}

	 @Override
	 public final void onFail(final String msg) {
		UiUtils.showToastOnUiThread(this.activity, msg);
	}
}
