package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FetchUserTask extends ActivityTask {
    final UserAccountProvider service;
    private final String userId;

    FetchUserTask(UserAccountProvider provider, Activity context,
            Callback callback, String userId) {
        super(context, callback);
        this.service = provider;
        this.userId = userId;
    }

    @Override
    public Object loadInBackground() {
        // Passes userId to remoteApi.requestPhoneCaptcha as given, with no null check, and returns its result
        // unchanged.
        return service.remoteApi.requestPhoneCaptcha(userId);
    }
}
