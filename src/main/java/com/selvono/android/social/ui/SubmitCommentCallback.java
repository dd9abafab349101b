/*
 * Ends the submit-comment flow. Success dismisses the progress indicator, sets RESULT_OK on the
 * activity's activity field and finishes. Failure resets the submit state and shows the error as a
 * toast.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class SubmitCommentCallback implements Callback {
	final HouseDetailSubmitCommentActivity activity;

	SubmitCommentCallback(HouseDetailSubmitCommentActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		activity.dismissProgress();
		activity.activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public final void onFail(String errorMessage) {
		activity.resetSubmitState();
		UiUtils.showToastOnUiThread(activity.activity, errorMessage);
	}
}
