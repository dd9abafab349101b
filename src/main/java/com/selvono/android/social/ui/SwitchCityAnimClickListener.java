/*
 * Starts the slide-in animation on the city list container on click and changes no other state.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class SwitchCityAnimClickListener implements View.OnClickListener {

    final SwitchCityActivity activity;

    SwitchCityAnimClickListener(SwitchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.listContainer.startAnimation(activity.slideInAnimation);
    }
}
