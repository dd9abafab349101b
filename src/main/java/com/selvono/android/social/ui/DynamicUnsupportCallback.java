/*
 * Reverses DynamicSupportCallback for the dynamic at the index in the result. It clears the
 * support flag and removes the supporter whose nickname equals the activity's nickname.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.List;

final class DynamicUnsupportCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;

	DynamicUnsupportCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		Integer integer = (Integer) result;
		Dynamic dynamic = activity.dynamicList.get(integer);
		dynamic.setIsSupport(false);
		List<User> list = dynamic.getDynamicSupports();
		User user1 = null;
		// Only the first matching nickname is removed, and the removal happens after the loop so
		// the list is not changed while it is being iterated. When nothing matches, the list stays
		// as it is, but the flag is still cleared.
		for (User user : list) {
			if (user.getNickName().equals(activity.nickname)) {
				user1 = user;
				break;
			}
		}
		if (user1 != null) {
			list.remove(user1);
		}
		activity.trendsAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}
}
