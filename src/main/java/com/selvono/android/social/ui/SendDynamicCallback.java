package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.face.Callback;

/**
 * Broadcasts the post on both outcomes. Receivers tell them apart by postState: 2 on failure, 0 on
 * success.
 */
final class SendDynamicCallback implements Callback {
    final DynamicNewestPublishActivity activity;
    private final DynamicNewest newest;

    SendDynamicCallback(DynamicNewestPublishActivity paramDynamicNewestPublishActivity, DynamicNewest paramDynamicNewest) {
        this.activity = paramDynamicNewestPublishActivity;
        this.newest = paramDynamicNewest;
    }

    @Override
    public final void onFail(String paramString) {
        this.newest.setPostState(2);
        Intent localIntent = new Intent("send_dynamic_success");
        localIntent.putExtra("data", this.newest);
        this.activity.sendBroadcast(localIntent);
    }

    @Override
    public final void onSucceed(Object paramBaseEntity) {
        // The cast fails unless the entity is a DynamicNewestWrapper2. Only the id and add date
        // come from the server; the other local fields are kept.
        DynamicNewest localDynamicNewest = ((DynamicNewestWrapper2) paramBaseEntity).getResponse();
        newest.setId(localDynamicNewest.getId());
        newest.setPostState(0);
        newest.setAddDate(localDynamicNewest.getAddDate());
        Intent localIntent = new Intent("send_dynamic_success");
        localIntent.putExtra("data", this.newest);
        this.activity.sendBroadcast(localIntent);
    }
}
