/*
 * Receives the result of a publish query. On success it appends the response entries to the
 * activity's publishEntities, caches the current city name, and asks the message store for the
 * default address, with activity.addressCallback receiving the result. onFail ignores the error.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealPublishQYWrapper;
import com.selvono.android.social.model.face.Callback;

final class RealPublishCallback implements Callback {
	RealPublishCallback(final CzfRealActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(final Object object) {
		final EsfRealPublishQYWrapper entity = (EsfRealPublishQYWrapper) object;
		activity.publishEntities.addAll(entity.getResponse());
		activity.cityName = ModelManager.getInstance().getMessageStore().getCurrentCity().getName();

		ModelManager.getInstance().getMessageStore()
				.getDefaultAddress(activity.activity, activity.addressCallback);
	}

	@Override
	public void onFail(final String error) {
	}

	final CzfRealActivity2 activity;
}
