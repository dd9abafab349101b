/*
 * Background task that, when run, asks the outer provider's service to set flags for one channel
 * id and hands null to the callback. The third argument always comes from the enabled field, which
 * is fixed at true, so each call sends false and true as the two flags.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class ChannelEnableTask extends ActivityTask {
    private final int channelId;
    
    private final boolean enabled;
    
    final InformationProviderImpl outer;

    ChannelEnableTask(final InformationProviderImpl outer,final Activity activity,
            final Callback callback, final int channelId) {
        super(activity, callback);
        this.outer = outer;
        this.channelId = channelId;
        this.enabled = true;
    }

    @Override
    public Object request() {
        outer.service.queryInfoEntityFlags(channelId, false, enabled);
        return null;
    }

}
