/*
 * Copies login status fields from an EsfLoginWrapper into SingleHirePublishActivity, both into its
 * own fields and into its intCache and stringCache maps; onFail does nothing.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;

final class SingleHirePublishLoginCallback implements Callback {

    final SingleHirePublishActivity activity;

    SingleHirePublishLoginCallback(
            final SingleHirePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(final String message) {
    }

    @Override
    public void onSucceed(final Object result) {

        final EsfLoginWrapper wrapper = (EsfLoginWrapper) result;
        // A null result changes nothing, so the earlier values stay in place.
        if (wrapper != null) {
            activity.authStatus = wrapper.getResponse()
                    .getInitializeModel();
            activity.levelA = wrapper.getResponse().getEsfStatus();
            activity.levelB = wrapper.getResponse()
                    .getIsHaveTrueHousePower();
            activity.extraIdA = wrapper.getResponse()
                    .getZsfyEndDate();
            activity.userPhone = wrapper.getResponse().getPhone();
            // Cache keys follow the response getter names, so readers of intCache and stringCache
            // use "initializeModel", "esfStatus", "hasEsfTruePower", "zsfyEndDate" and "phone".
            activity.intCache.put("initializeModel", activity.authStatus);
            activity.intCache.put("esfStatus", activity.levelA);
            activity.intCache.put("hasEsfTruePower", activity.levelB);
            activity.stringCache.put("zsfyEndDate", activity.extraIdA);
            activity.stringCache.put("phone", activity.userPhone);
        }
    }

}
