/*
 * Completes the sending of a new Dynamic from the post screen. It announces the outcome with a
 * SEND_MESSAGE_SUCCESS broadcast carrying the Dynamic under "data", after failure as well as
 * success. A failure sets post state 2 and leaves the screen open. A success sets post state 0,
 * copies the server's id and add date into the local Dynamic, and closes the screen with a
 * push-right animation.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class SendDynamicCallback implements Callback {
	private final Dynamic dynamic;
	final PostDynamicActivity activity;

	SendDynamicCallback(PostDynamicActivity postActivity,
			Dynamic dynamic) {
		super();
		activity = postActivity;
		this.dynamic = dynamic;
	}

	@Override
	public final void onFail(String message) {
		activity.progressDialog.cancel();
		// The broadcast action is the same as on success, so receivers must read the post state to
		// tell the two outcomes apart.
		dynamic.setPostState(2);
		Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
		intent.putExtra("data", dynamic);
		activity.sendBroadcast(intent);
	}

	@Override
	public final void onSucceed(Object result) {
		DynamicWrapper2 wrapper = (DynamicWrapper2) result;
		activity.progressDialog.cancel();
		Dynamic dynamicRsp = wrapper.getResponse();
		dynamic.setPostState(0);
		dynamic.setDynamicId(dynamicRsp.getDynamicId());
		dynamic.setAddDate(dynamicRsp.getAddDate());
		Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
		intent.putExtra("data", dynamic);
		activity.sendBroadcast(intent);
		activity.finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
	}
}
