package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseHeaderInformationWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewHouseHeaderCallback implements Callback {
    final NewHouseListActivity activity;

    NewHouseHeaderCallback(NewHouseListActivity paramNewHouseListActivity) {
        this.activity = paramNewHouseListActivity;
    }

    /**
     * Stores the header info and redraws the header only if the list data has already loaded;
     * otherwise the info is only stored.
     */
    public final void onSucceed(Object paramObject) {
        HouseHeaderInformationWrapper localHouseHeaderInformationWrapper = (HouseHeaderInformationWrapper) paramObject;
        activity.needsRefresh = true;
        activity.headerInfo = localHouseHeaderInformationWrapper.getResponse();
        if (activity.dataLoaded)
            activity.refreshHeader();
    }

    public final void onFail(String paramString) {
        activity.needsRefresh = false;
        UiUtils.showToastOnUiThread(activity.hostActivity, paramString);
        // The error view is shown only when nothing was loaded from cache.
        if (!activity.cacheLoaded)
            activity.showError();
    }
}
