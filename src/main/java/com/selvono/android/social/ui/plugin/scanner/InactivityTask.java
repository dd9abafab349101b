package com.selvono.android.social.ui.plugin.scanner;

import android.app.Activity;

/**
 * Closes the scanner after it has been left idle.
 */
final class InactivityTask implements Runnable {
  private final Activity activity;

  InactivityTask(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
