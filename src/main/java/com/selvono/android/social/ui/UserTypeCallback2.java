/*
 * Copies the user type from the reply into DynamicNewestSelectRangeActivity.defaultType, which
 * SelectRangeClickListener and SelectRangeClickListener2 compare with 3.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;

final class UserTypeCallback2 implements Callback {
    final DynamicNewestSelectRangeActivity activity;

    UserTypeCallback2(DynamicNewestSelectRangeActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request leaves defaultType unchanged.
     */
    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSucceed(Object result) {
        UserTypeWrapper wrapper = (UserTypeWrapper) result;
        this.activity.defaultType = wrapper.getResponse();
    }
}
