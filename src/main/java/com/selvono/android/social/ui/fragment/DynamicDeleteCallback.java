/*
 * Finishes deleting a dynamic. Both outcomes dismiss the fragment's dialog. Success removes the
 * item at clickedPosition and refreshes the adapter, and failure toasts the server message.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicDeleteCallback implements Callback {
	
	final CircleDynamicFragment owner;
	
	DynamicDeleteCallback(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		owner.dialog.cancel();
		// Removes by index, so clickedPosition must be unchanged since the delete was requested.
		owner.dynamics.remove(owner.clickedPosition);
		owner.adapter.setDynamics(owner.dynamics);
	}

	@Override
	public final void onFail(String msg) {
		owner.dialog.cancel();
		UiUtils.showToastOnUiThread(owner.getActivity(),
				msg);
	}
}
