/*
 * Runs an InactivityTask for the given activity 300 seconds after the last restart, on one daemon
 * thread. The constructor starts the first countdown, and restartTimer cancels any pending run
 * before scheduling a new one. After shutdown the executor rejects further scheduling, so
 * restartTimer must not be called.
 */
package com.selvono.android.social.ui.plugin.scanner;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class InactivityTimer {
  private final Activity activity;
  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
  private ScheduledFuture<?> pendingTimeout = null;

  public InactivityTimer(final Activity activity) {
    this.activity = activity;
    restartTimer();
  }

  public void restartTimer() {
    cancelTimer();
    pendingTimeout = executor.schedule(new InactivityTask(activity), 300, TimeUnit.SECONDS);
  }

  private void cancelTimer() {
    if (pendingTimeout != null) {
      // Passing true interrupts the task if it is already running.
      pendingTimeout.cancel(true);
      pendingTimeout = null;
    }
  }

  public void shutdown() {
    cancelTimer();
    executor.shutdown();
  }

}
