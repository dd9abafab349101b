package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * The user's type from the server: the louba entry shows for types 3 and 5 only. A failure leaves
 * it as it is.
 */
final class UserTypeCallback implements Callback<UserTypeWrapper> {
	final FragmentNavSetting fragment;

	UserTypeCallback(FragmentNavSetting fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(UserTypeWrapper response) {
		FragmentNavSetting.updateLoubaVisibility(fragment, response.getResponse());
	}

	@Override
	public void onFail(String error) {
	}
}
