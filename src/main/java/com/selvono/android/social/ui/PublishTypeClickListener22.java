/*
 * Maps taps on the five group buttons of DynamicNewestPublishActivity2 to type codes and selects
 * that type. The codes are friend 2, colleague 3, owner 1, other 5 and staff 6, and no button maps
 * to 4. All five branches check awaitingShare, which PublishResultCallback22 clears when a request
 * ends. Any other view id does nothing.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.view.View;

import com.selvono.android.social.ui.base.StatisticsClickListener;

final class PublishTypeClickListener22 extends StatisticsClickListener {
    final DynamicNewestPublishActivity2 activity;

    PublishTypeClickListener22(DynamicNewestPublishActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void handleClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.gf_friend:
                // While awaitingShare is true, a second tap is dropped instead of starting another
                // selection.
                if (!this.activity.awaitingShare)
                    this.activity.selectType(2);
                return;
            case R.id.gf_colleague:
                if (!this.activity.awaitingShare)
                    this.activity.selectType(3);
                return;
            case R.id.gf_owner:
                if (!this.activity.awaitingShare)
                    this.activity.selectType(1);
                return;
            case R.id.gf_other:
                if (!this.activity.awaitingShare)
                    this.activity.selectType(5);
                return;
            case R.id.gf_staff:
                if (!this.activity.awaitingShare)
                    this.activity.selectType(6);
                return;
        }
    }
}
