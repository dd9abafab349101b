/*
 * Reports the outcome of sending a Dynamic from DynamicNewestPublishActivity. Both outcomes
 * broadcast the same local object under SEND_MESSAGE_SUCCESS, so receivers tell them apart only by
 * post state: 2 for failure, 0 for success.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

final class SendMessageCallback2 implements Callback {
    final DynamicNewestPublishActivity activity;
    private final Dynamic dynamic;

    SendMessageCallback2(DynamicNewestPublishActivity activity, Dynamic dynamic) {
        this.activity = activity;
        this.dynamic = dynamic;
    }

    @Override
    public final void onFail(String message) {
        this.dynamic.setPostState(2);
        Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
        intent.putExtra("data", this.dynamic);
        this.activity.sendBroadcast(intent);
    }

    @Override
    public final void onSucceed(Object result) {
        // The result is cast to DynamicWrapper2, and its response supplies the server's dynamic id
        // and add date, which replace the local values before the broadcast.
        Dynamic response = ((DynamicWrapper2) result).getResponse();
        this.dynamic.setPostState(0);
        this.dynamic.setDynamicId(response.getDynamicId());
        this.dynamic.setAddDate(response.getAddDate());
        Intent intent = new Intent("SEND_MESSAGE_SUCCESS");
        intent.putExtra("data", this.dynamic);
        this.activity.sendBroadcast(intent);
    }
}
