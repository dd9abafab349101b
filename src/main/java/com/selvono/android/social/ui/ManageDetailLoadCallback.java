/*
 * Loads house details for the manage screen. On success it stores the detail on the activity
 * before building the pager, because the pager's fragments are created from that field. On failure
 * it hides all views.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;

final class ManageDetailLoadCallback implements Callback {

    final ManageDetailActivity activity;

    ManageDetailLoadCallback(ManageDetailActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public final void onSucceed(Object result) {
        HouseDetailWrapper wrapper = (HouseDetailWrapper) result;
        this.activity.houseDetail = wrapper.getResponse();

        this.activity.setupPager();
        this.activity.showContent();
    }

    @Override
    public final void onFail(String message) {
        this.activity.hideAllViews();
    }
}
