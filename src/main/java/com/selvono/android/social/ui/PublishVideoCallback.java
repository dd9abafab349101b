/*
 * Reports the result of a video post by updating the local Dynamic and broadcasting it with action
 * "SEND_MESSAGE_SUCCESS" in both outcomes. Receivers tell the outcomes apart by the post state,
 * which is 0 after success and 2 after failure.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

final class PublishVideoCallback implements Callback {

	private final Dynamic dynamic;
	
	final PublishVideoActivity activity;
	
	PublishVideoCallback(PublishVideoActivity activity, Dynamic dynamic) {
		this.activity = activity;
		this.dynamic = dynamic;
	}
	
	@Override
	public void onSucceed(Object result) {
		DynamicWrapper2 wrapper = (DynamicWrapper2) result;
		Dynamic response = wrapper.getResponse();
		
		// Copies the server-assigned id, date and video fields into the caller's Dynamic, so the
		// broadcast carries that same object, now filled.
		dynamic.setPostState(0);		
		dynamic.setDynamicId(response.getDynamicId());
		dynamic.setAddDate(response.getAddDate());
		dynamic.setVideoImageUrl(response.getVideoImageUrl());
		dynamic.setVideoPath(response.getVideoPath());
		dynamic.setVideoHashCode(response.getVideoHashCode());
		
		Intent intent2 = new Intent("SEND_MESSAGE_SUCCESS");
		intent2.putExtra("data", dynamic);
		activity.sendBroadcast(intent2);	
	}
	
	@Override
	public void onFail(String code) {
		dynamic.setPostState(2);
		Intent intent2 = new Intent("SEND_MESSAGE_SUCCESS");
		intent2.putExtra("data", dynamic);
		activity.sendBroadcast(intent2);		
	}
}
