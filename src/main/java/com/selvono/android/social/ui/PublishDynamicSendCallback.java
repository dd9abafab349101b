/*
 * Reports the outcome of sending one dynamic by broadcasting it with the same action on both
 * paths, so only the post state and fields of the broadcast object differ. Failure sets post state
 * 2. Success sets state 0 and copies the server-assigned id and add date from the response onto
 * the local object before broadcasting it.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

final class PublishDynamicSendCallback implements Callback {
    final PublishActivity activity;
    private final Dynamic dynamic;

    PublishDynamicSendCallback(PublishActivity activity, Dynamic dynamic) {
        super();
        this.activity = activity;
        this.dynamic = dynamic;
    }

    @Override
    public final void onFail(String msg) {
        this.dynamic.setPostState(2);
        Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
        intent.putExtra("data", this.dynamic);
        this.activity.sendBroadcast(intent);
    }

    @Override
    public final void onSucceed(Object result) {
        Dynamic response = ((DynamicWrapper2) result).getResponse();
        this.dynamic.setPostState(0);
        this.dynamic.setDynamicId(response.getDynamicId());
        this.dynamic.setAddDate(response.getAddDate());
        Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
        intent.putExtra("data", this.dynamic);
        this.activity.sendBroadcast(intent);
    }
}
