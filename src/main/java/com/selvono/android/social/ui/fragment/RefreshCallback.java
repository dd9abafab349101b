/*
 * Silently reloads the owner's dynamics: the response list replaces dynamics, the adapter is
 * refreshed and the header gets the total size. Failures are ignored, leaving the current list in
 * place.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;

final class RefreshCallback implements Callback {

	final FragmentCircleOwner owner;

	RefreshCallback(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		DynamicWrapper result = (DynamicWrapper) response;
		owner.dynamics = result.getResponse();
		owner.circleAdapter.setDynamics(owner.dynamics);
		FragmentCircleOwner.updateHeader(owner, result.getTotalsize());
	}

	@Override
	public void onFail(String msg) {
	}
}
