/*
 * Shows the result of submitting a report through the owning fragment's activity. Success toasts a
 * fixed "report succeeded" message, and failure toasts the server's message.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ReportCallback implements Callback {
	
	final CircleDynamicFragment owner;
	
	ReportCallback(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		UiUtils.showToastOnUiThread(owner.getActivity(), "举报成功");
	}

	@Override
	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(owner.getActivity(), msg);
	}
}
