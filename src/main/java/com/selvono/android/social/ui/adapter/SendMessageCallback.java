/*
 * Finishes posting a dynamic and announces the result by broadcast. On success it copies the new
 * id and add date from the returned DynamicWrapper2 into the local dynamic and sets post state 0.
 * On failure it sets post state 2 and also shows the message as a toast. Both paths broadcast the
 * same SEND_MESSAGE_SUCCESS action with the dynamic under "data", so receivers tell them apart by
 * its post state.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class SendMessageCallback implements Callback {
	private final Dynamic dynamic;
	final DynamicListAdapter3 parent;

	SendMessageCallback(DynamicListAdapter3 dynamicListAdapter3,
			final Dynamic dynamic) {
		this.parent = dynamicListAdapter3;
		this.dynamic = dynamic;
	}

	@Override
	public final void onSucceed(Object data) {
		// data must be a DynamicWrapper2; any other type fails this cast.
		Dynamic singleDynamic = ((DynamicWrapper2) data).getResponse();
		dynamic.setPostState(0);
		dynamic.setDynamicId(singleDynamic.getDynamicId());
		dynamic.setAddDate(singleDynamic.getAddDate());
		Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
		intent.putExtra("data", dynamic);
		parent.adapter
				.sendBroadcast(intent);
	}

	@Override
	public final void onFail(String failMessage) {
		dynamic.setPostState(2);
		Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
		intent.putExtra("data", dynamic);
		parent.adapter
				.sendBroadcast(intent);
		UiUtils.showToastOnUiThread(
				parent.adapter, failMessage);
	}
}
