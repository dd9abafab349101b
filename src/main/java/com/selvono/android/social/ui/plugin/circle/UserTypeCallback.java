package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * The user type decides whether the find screen offers the peer circle (types 3 and 5). On
 * failure the entry stays as the layout has it.
 */
final class UserTypeCallback implements Callback {
	final CircleFindActivity activity;

	UserTypeCallback(CircleFindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		UserTypeWrapper wrapper = (UserTypeWrapper) result;
		activity.updateTongHangVisibility(wrapper.getResponse());
	}

	@Override
	public void onFail(String message) {
	}
}
