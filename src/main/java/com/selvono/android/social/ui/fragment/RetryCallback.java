/*
 * Result handler for the item actions in HomeInformationFragment.onClick. Success reloads ads and
 * the feed through refreshData, then shows a message dialog; failure only shows the dialog.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class RetryCallback implements Callback<EntityWrapper> {
	
	private final HomeInformationFragment fragment;
	
	RetryCallback(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(EntityWrapper response) {
		fragment.refreshData();
		MessageDialogs.showMessage(fragment.activity, "");
	}

	@Override
	public void onFail(String error) {
		MessageDialogs.showMessage(fragment.activity, "");
	}
}
