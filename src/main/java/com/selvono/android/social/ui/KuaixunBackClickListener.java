/*
 * Back button handler that passes the click to the activity's onBackPressed, the same method the
 * system back key calls.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class KuaixunBackClickListener implements View.OnClickListener {
    final HouseKuaixunActivity activity;

    KuaixunBackClickListener(HouseKuaixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();

    }
}
