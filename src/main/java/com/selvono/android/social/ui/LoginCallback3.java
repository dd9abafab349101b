/*
 * Receives the login result and re-enables the publish button. It copies the user's initialize
 * model, status, true-house permission, end date and phone into screen fields and into the integer
 * and string parameter maps.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * 登陆回调
 *
 */
final class LoginCallback3 implements Callback {
    final CzfRealActivity2 activity;

    LoginCallback3(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        EsfLoginWrapper loginWrapper = (EsfLoginWrapper) object;
        // This runs before the null check, so a null result still unlocks the button and leaves
        // the earlier values in place.
        activity.publishButton.setClickable(true);
        if (loginWrapper != null) {
            activity.userType = loginWrapper.getResponse().getInitializeModel();
            activity.pageIndex = loginWrapper.getResponse().getEsfStatus();
            activity.publishState = loginWrapper.getResponse().getIsHaveTrueHousePower();
            activity.phoneNumber = loginWrapper.getResponse().getZsfyEndDate();
            activity.phone = loginWrapper.getResponse().getPhone();
            activity.integerParams.put("initializeModel", activity.userType);
            activity.integerParams.put("esfStatus", activity.pageIndex);
            activity.integerParams.put("hasEsfTruePower", activity.publishState);
            activity.stringParams.put("zsfyEndDate", activity.phoneNumber);
            activity.stringParams.put("phone", activity.phone);
        }
    }

    /**
     * A failure changes nothing, so the publish button keeps its current clickable state.
     */
    @Override
    public final void onFail(String msg) {
    }

}
