/*
 * Stores the picked entry of hallCounts as the activity's halls; the index must lie within that
 * array.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.OnIndexSelectedListener;

final class WtMineUnitSelectListener implements OnIndexSelectedListener {
    final WtMineHomeActivity activity;

    WtMineUnitSelectListener(WtMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.ui.helper.OnIndexSelectedListener
    public final void onIndexSelected(int index) {
        this.activity.halls = Integer.valueOf(this.activity.hallCounts[index]);
    }
}
