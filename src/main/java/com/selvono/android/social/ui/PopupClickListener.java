package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.base.StatisticsClickListener;

/**
 * The city text of the menu-key popup: closes the popup and opens the city list, whose
 * RESULT_OK (request 10003) resyncs MainActivity's city id.
 */
final class PopupClickListener extends StatisticsClickListener {
    final MainActivity activity;

    PopupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {
        this.activity.menuPopup.dismiss();
        SwitchCityActivity.launchForResult(this.activity);
    }
}
