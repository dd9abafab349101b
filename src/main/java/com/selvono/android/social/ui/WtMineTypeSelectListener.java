/*
 * Stores the picked entry of roomCounts as the activity's rooms; the index must lie within that
 * array.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.OnIndexSelectedListener;

final class WtMineTypeSelectListener implements OnIndexSelectedListener {
    final WtMineHomeActivity activity;

    WtMineTypeSelectListener(WtMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvono.android.social.ui.helper.OnIndexSelectedListener
    public final void onIndexSelected(int index) {
        this.activity.rooms = Integer.valueOf(this.activity.roomCounts[index]);
    }
}
