/*
 * Result handler for the new-house list request. On failure it shows the message and shows the
 * error view only when cacheLoaded is false, so cached content stays on screen after a failed
 * reload.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewHouseListCallback implements Callback {
    final NewHouseListActivity activity;

    NewHouseListCallback(NewHouseListActivity activity) {
        this.activity = activity;
    }

    /**
     * All result handling is delegated to showHouses.
     */
    public final void onSucceed(Object result) {
        HouseWrapper wrapper = (HouseWrapper) result;
        activity.showHouses(wrapper);
    }

    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(activity, message);
        if (!activity.cacheLoaded)
            activity.showError();
    }
}
