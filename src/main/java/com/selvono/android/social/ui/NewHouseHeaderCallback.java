/*
 * Receives the new-house list header data. Success stores it in headerInfo, sets needsRefresh and
 * draws the header at once only if the list data is already loaded. Failure clears needsRefresh,
 * shows a toast through hostActivity and shows the error view when no cached data was loaded.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseHeaderInformationWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewHouseHeaderCallback implements Callback {
    final NewHouseListActivity activity;

    NewHouseHeaderCallback(NewHouseListActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        HouseHeaderInformationWrapper wrapper = (HouseHeaderInformationWrapper) result;
        activity.needsRefresh = true;
        activity.headerInfo = wrapper.getResponse();
        if (activity.dataLoaded)
            activity.refreshHeader();
    }

    public final void onFail(String message) {
        activity.needsRefresh = false;
        UiUtils.showToastOnUiThread(activity.hostActivity, message);
        if (!activity.cacheLoaded)
            activity.showError();
    }
}
