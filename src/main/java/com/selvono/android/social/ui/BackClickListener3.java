package com.selvono.android.social.ui;

import android.view.View;

/**
 * The title-bar back button, treated exactly like the system back key.
 */
final class BackClickListener3 implements View.OnClickListener {
    final DynamicNewestSelectRangeActivity activity;

    BackClickListener3(DynamicNewestSelectRangeActivity paramDynamicNewestSelectRangeActivity) {
        this.activity = paramDynamicNewestSelectRangeActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.onBackPressed();
    }
}
