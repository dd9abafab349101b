package com.selvono.android.social.ui;

/**
 * Calls MainActivity.loadTabs when run, so loading the tabs can be deferred.
 */
final class DelayedLoadTask implements Runnable {
    final MainActivity activity;

    DelayedLoadTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.loadTabs(this.activity);
    }
}
