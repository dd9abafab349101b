package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.face.Callback;

/**
 * Broadcasts the post on both outcomes. Receivers tell them apart by postState: 2 on failure, 0 on
 * success.
 */
final class SendMessageCallback2 implements Callback {
    final DynamicNewestPublishActivity activity;
    private final Dynamic dynamic;

    SendMessageCallback2(DynamicNewestPublishActivity paramDynamicNewestPublishActivity, Dynamic paramDynamic) {
        this.activity = paramDynamicNewestPublishActivity;
        this.dynamic = paramDynamic;
    }

    @Override
    public final void onFail(String paramString) {
        this.dynamic.setPostState(2);
        Intent localIntent = new Intent("SEND_MESSAGE_SUCCESS");
        localIntent.putExtra("data", this.dynamic);
        this.activity.sendBroadcast(localIntent);
    }

    @Override
    public final void onSucceed(Object paramBaseEntity) {
        // The cast fails unless the entity is a DynamicWrapper2. The server supplies dynamicId and
        // addDate; the other local fields stay.
        Dynamic localDynamic = ((DynamicWrapper2) paramBaseEntity).getResponse();
        this.dynamic.setPostState(0);
        this.dynamic.setDynamicId(localDynamic.getDynamicId());
        this.dynamic.setAddDate(localDynamic.getAddDate());
        Intent localIntent = new Intent("SEND_MESSAGE_SUCCESS");
        localIntent.putExtra("data", this.dynamic);
        this.activity.sendBroadcast(localIntent);
    }
}
