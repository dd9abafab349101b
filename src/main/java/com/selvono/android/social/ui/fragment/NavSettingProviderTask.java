/*
 * Runs the token login through PagedApiTask for the settings screen. fetchPage ignores page and
 * size, calls loginByToken, stores the result in the owner's loginUser and returns it.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class NavSettingProviderTask extends PagedApiTask {
	final NavSettingActivity owner;
	private final Activity activity;

	/**
	 * context is passed to PagedApiTask, while activity is used to build the API client.
	 */
	NavSettingProviderTask(NavSettingActivity owner, Activity context, Callback callback, Activity activity) {
		super(context, callback);
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final Object fetchPage(int page, int size) {
		EsfHouseApi houseApi = new EsfHouseApi(this.activity);
		this.owner.loginUser = houseApi.loginByToken();
		return this.owner.loginUser;
	}
}
