/*
 * Sends a tap on a view to the range-selection activity's onBackPressed, so that view acts the
 * same as the system back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    final DynamicNewestSelectRangeActivity activity;

    BackClickListener3(DynamicNewestSelectRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
