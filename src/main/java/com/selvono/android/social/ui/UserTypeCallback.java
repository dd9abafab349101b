/*
 * Stores the user type returned for DynamicNewestPublishActivity2 in pageMode and sets rangeView's
 * visibility from it.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;

final class UserTypeCallback implements Callback {
    final DynamicNewestPublishActivity2 activity;

    UserTypeCallback(DynamicNewestPublishActivity2 activity) {
        this.activity = activity;
    }

    /**
     * A failed request is ignored, so pageMode and rangeView keep whatever they held before.
     */
    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSucceed(Object result) {
        UserTypeWrapper wrapper = (UserTypeWrapper) result;
        this.activity.pageMode = wrapper.getResponse();
        // Only type 3 shows rangeView, and any other value hides it with GONE so it takes up no
        // space.
        if (this.activity.pageMode != 3) {
            this.activity.rangeView.setVisibility(View.GONE);
            return;
        } else
            this.activity.rangeView.setVisibility(View.VISIBLE);
    }
}
