/*
 * Click handler for the publish screen's type toggles. Each recognised view id maps to a fixed
 * type number passed to toggleType, but only while waitingForLogin is false. While a request is
 * pending, clicks are ignored, and any other id does nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.StatisticsClickListener;

final class PublishTypeClickListener extends StatisticsClickListener {
    final PublishActivity activity;

    PublishTypeClickListener(PublishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleClick(View v) {
        switch (v.getId()) {
            // The mapping is: signin toggle to 8, yuyue to 2, detpic to 3, baoming to 1, and the
            // two numeric ids to 5 and 6.
            case R.id.dynamic_type_signin_toggle:
                // The ack callback clears waitingForLogin on both success and failure, so taps are
                // blocked only until that reply arrives.
                if (!this.activity.waitingForLogin) {
                    this.activity.toggleType(8);
                    break;
                }
                break;
            case R.id.dynamic_type_yuyue_toggle:
                if (!this.activity.waitingForLogin) {
                    this.activity.toggleType(2);
                    break;
                }
                break;
            case R.id.dynamic_type_detpic_toggle:
                if (!this.activity.waitingForLogin) {
                    this.activity.toggleType(3);
                    break;
                }
                break;
            case R.id.dynamic_type_baoming_toggle:
                if (!this.activity.waitingForLogin) {
                    this.activity.toggleType(1);
                    break;
                }
                break;
            case 2131231164:
                if (!this.activity.waitingForLogin) {
                    this.activity.toggleType(5);
                    break;
                }
                break;
            case 2131231165:
                if (!this.activity.waitingForLogin) {
                    this.activity.toggleType(6);
                    break;
                }
                break;
        }
    }
}
