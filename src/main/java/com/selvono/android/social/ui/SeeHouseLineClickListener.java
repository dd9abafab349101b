/*
 * Opens the building detail screen for the SeeHouseLine stored as the clicked view's tag. If there
 * is no tag, it shows an error toast instead.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.SeeHouseLine;
import com.selvono.android.social.model.util.UiUtils;

final class SeeHouseLineClickListener implements View.OnClickListener {

    final SeeHouseDetailActivity activity;

    SeeHouseLineClickListener(SeeHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SeeHouseLine line = (SeeHouseLine) v.getTag();
        if (line == null) {
            UiUtils.showToastOnUiThread(activity.activity, "楼盘ID错误，请联系客服...");
        } else {
            // Passes false as the second argument, as SeeHouseMapItemClickListener does, and
            // passes the line's name as the title.
            HouseDetail3Activity.startWithAttention(activity.activity,
                                                    Integer.valueOf(line.getLoupanId()),
                                                    false, line.getLoupanName());
        }
    }
}
