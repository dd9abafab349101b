/*
 * Reports the outcome of a report request as a toast posted to the UI thread: a fixed success text
 * on success, the received message on failure.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;

final class ReportCallback2 implements Callback {

	final FragmentCircleOwner owner;

	ReportCallback2(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		com.selvono.android.social.model.util.UiUtils
				.showToastOnUiThread(owner.activity, "举报成功");
	}

	@Override
	public void onFail(String msg) {
		com.selvono.android.social.model.util.UiUtils.showToastOnUiThread(
				owner.activity, msg);
	}
}
