/*
 * Background task that asks the provider's remote API for the user type and returns that result
 * unchanged as the load result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FetchCachedUserTask extends ActivityTask {
    final UserAccountProvider service;

    FetchCachedUserTask(UserAccountProvider provider, Activity context,
            Callback callback) {
        super(context, callback);
        this.service = provider;
    }

    @Override
    public Object loadInBackground() {
        return service.remoteApi.queryUserType();
    }
}
