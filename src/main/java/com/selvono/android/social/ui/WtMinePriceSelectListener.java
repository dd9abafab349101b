/*
 * Stores the picked entry of toiletCounts as the activity's toilets; the index must lie within
 * that array.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.OnIndexSelectedListener;

final class WtMinePriceSelectListener implements OnIndexSelectedListener {
    final WtMineHomeActivity activity;

    WtMinePriceSelectListener(WtMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.ui.helper.OnIndexSelectedListener
    public final void onIndexSelected(int index) {
        this.activity.toilets = Integer.valueOf(this.activity.toiletCounts[index]);
    }
}
