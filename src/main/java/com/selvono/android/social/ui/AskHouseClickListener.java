/*
 * Opens the question list for the current property on click, passing the activity's context,
 * loupanId and the name read from houseDetail, which must be non-null here.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AskHouseClickListener implements android.view.View.OnClickListener {
    final HouseDetail2Activity activity;

    AskHouseClickListener(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AskHouseListActivity.start(activity.activity, activity.loupanId, activity.houseDetail.getLoupanName());
    }
}
