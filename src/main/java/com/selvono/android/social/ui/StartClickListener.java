/*
 * Handles the welcome screen's start button: unless enterClicked is set, it calls
 * WelActivity.enterApp and posts StartRunnable to the current thread's queue.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;

final class StartClickListener implements View.OnClickListener {
    final WelActivity activity;

    StartClickListener(WelActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (!this.activity.enterClicked) {
            WelActivity.enterApp(this.activity);
            new Handler().post(new StartRunnable(this));
        }
    }
}
