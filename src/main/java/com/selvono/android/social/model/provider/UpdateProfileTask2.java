/*
 * Submits an account form for the current user on a background thread. It passes the seven
 * constructor values to remoteApi.submitAccountForm in constructor order and returns the API's
 * reply.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.selvono.android.social.model.face.Callback;

final class UpdateProfileTask2 extends ActivityTask {
    final UserAccountProvider service;
    private final boolean enabled;
    private final String valueOne;
    private final String valueTwo;
    private final String valueThree;
    private final int count;
    private final String valueFour;

    UpdateProfileTask2(UserAccountProvider provider, Context context,
            Callback callback, boolean enabled, String valueOne,
            String valueTwo, String valueThree, int count, String valueFour) {
        super(context, callback);
        this.service = provider;

        this.enabled = enabled;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.count = count;
        this.valueFour = valueFour;
    }

    @Override
    public Object loadInBackground() {
        // The user id is read when the task runs, not when it is built, so it reflects the login
        // in effect at that moment.
        String userId = service.getUserId();
        return service.remoteApi.submitAccountForm(userId, enabled, valueOne,
                valueTwo, valueThree, count, valueFour);
    }
}
