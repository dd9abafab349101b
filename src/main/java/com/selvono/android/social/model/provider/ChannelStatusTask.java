/*
 * Background task that forwards one channel id and a caller-chosen boolean to the outer provider's
 * service flag call, then yields null. The callback receives no data, only the fact that the
 * request finished.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ChannelStatusTask extends ActivityTask {
    private final int channelId;
    
    private final boolean enabled;
    
    final InformationProviderImpl outer;

    ChannelStatusTask(final InformationProviderImpl outer, final Activity activity,
            final Callback callback, final int channelId, final boolean enabled) {
        super(activity, callback);
        this.outer = outer;
        this.channelId = channelId;
        this.enabled = enabled;
    }

    @Override
    public Object request() {
       
        outer.service.queryInfoEntityFlag(channelId, enabled);
        return null;
    }

}
