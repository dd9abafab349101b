/*
 * Broadcast receiver of the publish screen that copies the "street" extra into the area name view
 * and also prints it to standard output. A missing extra leaves the view unchanged.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StreetReceiver extends BroadcastReceiver {
    final SingleHirePublishActivity activity;

    StreetReceiver(SingleHirePublishActivity singlehirepublishactivity) {
        super();
        activity = singlehirepublishactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String street = intent.getStringExtra("street");
        System.out.println((new StringBuilder()).append(street).append("   street----").toString());
        if (street != null) {
            activity.areaNameView.setText(street);
        }
    }
}
