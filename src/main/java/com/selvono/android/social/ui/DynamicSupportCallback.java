/*
 * After a successful support request whose result is a dynamic's index in dynamicList, marks that
 * dynamic as supported. It adds a User carrying only the current nickname to the dynamic's
 * supporters, then refreshes the list.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicSupportCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;

	DynamicSupportCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		Integer integer = (Integer) result;
		final User user = new User();
		user.setNickName(activity.nickname);
		Dynamic dynamic = activity.dynamicList.get(integer);
		dynamic.setIsSupport(true);
		// The supporter list must be non-null here; DynamicSendReceiver fills in an empty one for
		// posted items.
		dynamic.getDynamicSupports().add(user);
		activity.trendsAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}

}
