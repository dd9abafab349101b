/*
 * Handles the result of a delete request: on success it removes the entry at the owner's
 * selectedPosition from dynamics and pushes the list back to the adapter; the loading dialog is
 * cancelled in both outcomes.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DeleteCallback implements Callback {

	final FragmentCircleOwner owner;

	DeleteCallback(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		owner.dialog.cancel();
		// Relies on selectedPosition still pointing at the item the request was sent for.
		owner.dynamics.remove(owner.selectedPosition);
		owner.circleAdapter.setDynamics(owner.dynamics);
	}

	@Override
	public void onFail(String msg) {
		owner.dialog.cancel();
		UiUtils.showToastOnUiThread(owner.activity, msg);
	}
}
