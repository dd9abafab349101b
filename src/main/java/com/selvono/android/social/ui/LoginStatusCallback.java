/*
 * Handles the login-by-token result on the mine home screen. A non-null response copies the
 * account fields onto the activity, mirrors them into integerParams and stringParams under the
 * API's key names, and then shows the publish panel. A null response shows the error view and a
 * permission toast. A failure shows only the error view.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class LoginStatusCallback implements Callback {

    private final EsfMineHomeActivity activity;

    LoginStatusCallback(EsfMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfLoginWrapper response = (EsfLoginWrapper) result;
        if (response != null) {
            activity.showContent();
            activity.accountType = response.getResponse()
                    .getInitializeModel();
            activity.realtorType = response.getResponse().getEsfStatus();
            activity.publishState = response.getResponse()
                    .getIsHaveTrueHousePower();
            // userName holds the zsfyEndDate value, and that value is also stored under the
            // zsfyEndDate key.
            activity.userName = response.getResponse().getZsfyEndDate();
            activity.esfPhone = response.getResponse().getPhone();
            activity.integerParams.put("initializeModel", activity.accountType);
            activity.integerParams.put("esfStatus", activity.realtorType);
            activity.integerParams.put("hasEsfTruePower",
                    activity.publishState);
            activity.stringParams.put("zsfyEndDate", activity.userName);
            activity.stringParams.put("phone", activity.esfPhone);
            EsfMineHomeActivity.showPublishPanel(activity);
        } else {
            activity.showError();
            UiUtils.showToast((Context) activity.activity, "无法判断权限");
        }
    }

    @Override
    public final void onFail(String error) {
        activity.showError();
    }
}
