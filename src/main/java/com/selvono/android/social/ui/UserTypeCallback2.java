package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * Stores userType for the range click checks. On failure the previous value still decides.
 */
final class UserTypeCallback2 implements Callback {
    final DynamicNewestSelectRangeActivity activity;

    UserTypeCallback2(DynamicNewestSelectRangeActivity paramDynamicNewestSelectRangeActivity) {
        this.activity = paramDynamicNewestSelectRangeActivity;
    }

    @Override
    public void onFail(String paramString) {
    }

    @Override
    public void onSucceed(Object paramBaseEntity) {
        UserTypeWrapper localUserTypeWrapper = (UserTypeWrapper) paramBaseEntity;
        this.activity.defaultType = localUserTypeWrapper.getResponse();
    }
}
