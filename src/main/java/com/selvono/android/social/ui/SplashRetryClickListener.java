/*
 * Retries the splash step by removing any queued message 0 and sending a fresh one, so at most one
 * stays pending.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class SplashRetryClickListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.handler.removeMessages(0);
        activity.handler.sendEmptyMessage(0);
    }
}
