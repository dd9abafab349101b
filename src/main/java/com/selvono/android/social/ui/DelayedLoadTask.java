package com.selvono.android.social.ui;

/**
 * Calls MainActivity.loadTabs when run, which ends the window for the second back press.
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
