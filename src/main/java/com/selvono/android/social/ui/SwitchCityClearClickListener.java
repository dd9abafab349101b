/*
 * Restarts location. If the current-location entry exists it shows the locating text, then the
 * city service loads the address and reports to addressCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

final class SwitchCityClearClickListener implements View.OnClickListener {

    final SwitchCityActivity activity;

    SwitchCityClearClickListener(SwitchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.currentLocatedCity != null) {
            activity.currentLocatedCity.setName(activity.getResources().getString(R.string.au_locating));
            activity.currentLocatedCity.setNamePinyin("!");
            activity.cityAdapter.setItems(activity.cityItems);
        }
        // Runs even when no entry exists yet.
        activity.cityService.loadAddress(activity, activity.addressCallback, true);
    }
}
