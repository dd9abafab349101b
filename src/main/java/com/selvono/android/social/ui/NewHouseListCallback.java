package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewHouseListCallback implements Callback {
    final NewHouseListActivity activity;

    NewHouseListCallback(NewHouseListActivity paramNewHouseListActivity) {
        this.activity = paramNewHouseListActivity;
    }

    /**
     * All result handling is delegated to showHouses.
     */
    public final void onSucceed(Object paramObject) {
        HouseWrapper localHouseWrapper = (HouseWrapper) paramObject;
        activity.showHouses(localHouseWrapper);
    }

    /**
     * On failure the error view is shown only if no cached data was loaded; otherwise the cached
     * items stay visible.
     */
    public final void onFail(String paramString) {
        UiUtils.showToastOnUiThread(activity, paramString);
        if (!activity.cacheLoaded)
            activity.showError();
    }
}
