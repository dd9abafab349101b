/*
 * Reports the outcome of posting a dynamic by broadcasting the local Dynamic with action
 * "send_review_success" and extra "data". The broadcast is sent on success and on failure alike.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

final class DynamicPostCallback implements Callback {
	private final Dynamic dynamic;
	final HouseDetailSubmitCommentActivity activity;

	DynamicPostCallback(HouseDetailSubmitCommentActivity mainactivity,
			Dynamic dynamic2) {
		activity = mainactivity;
		dynamic = dynamic2;
	}

	@Override
	public final void onSucceed(Object result) {
		Dynamic dynamic2 = ((DynamicWrapper2) result).getResponse();
		// On success the local object takes post state 0 and the server's id and add date. onFail
		// sets post state 2 instead, so receivers can tell the outcomes apart only by post state.
		dynamic.setPostState(0);
		dynamic.setDynamicId(dynamic2.getDynamicId());
		dynamic.setAddDate(dynamic2.getAddDate());
		Intent intent = new Intent("send_review_success");
		intent.putExtra("data", dynamic);
		activity.sendBroadcast(intent);
	}

	@Override
	public final void onFail(String errorMessage) {
		dynamic.setPostState(2);
		Intent intent = new Intent("send_review_success");
		intent.putExtra("data", dynamic);
		activity.sendBroadcast(intent);
	}

}
