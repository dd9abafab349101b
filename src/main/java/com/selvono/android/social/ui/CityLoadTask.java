/*
 * Runnable that asks the model layer's HouseApi for the device's default address. CityCallback2
 * reads cityService back from this task to save the city.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.HouseApi;

/**
 * 当前城市加载任务
 *
 */
final class CityLoadTask implements Runnable {
    final CzfRealActivity2 activity;
    HouseApi cityService;

    CityLoadTask(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Assigned before the request starts, so the callback can use it when the result arrives.
        cityService = ModelManager.getInstance().getMessageStore();
        cityService.getDefaultAddress(activity.activity, new CityCallback2(this));
    }
}
