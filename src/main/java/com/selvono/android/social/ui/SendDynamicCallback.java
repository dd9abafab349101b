/*
 * Reports the outcome of sending a DynamicNewest from DynamicNewestPublishActivity. Both outcomes
 * broadcast the same local object under send_dynamic_success, so receivers tell them apart only by
 * post state: 2 for failure, 0 for success.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.face.Callback;

final class SendDynamicCallback implements Callback {
    final DynamicNewestPublishActivity activity;
    private final DynamicNewest newest;

    SendDynamicCallback(DynamicNewestPublishActivity activity, DynamicNewest newest) {
        this.activity = activity;
        this.newest = newest;
    }

    @Override
    public final void onFail(String message) {
        this.newest.setPostState(2);
        Intent intent = new Intent("send_dynamic_success");
        intent.putExtra("data", this.newest);
        this.activity.sendBroadcast(intent);
    }

    @Override
    public final void onSucceed(Object result) {
        // The result is cast to DynamicNewestWrapper2, and its response supplies the
        // server-assigned id and add date, which replace the local values before the broadcast.
        DynamicNewest response = ((DynamicNewestWrapper2) result).getResponse();
        newest.setId(response.getId());
        newest.setPostState(0);
        newest.setAddDate(response.getAddDate());
        Intent intent = new Intent("send_dynamic_success");
        intent.putExtra("data", this.newest);
        this.activity.sendBroadcast(intent);
    }
}
