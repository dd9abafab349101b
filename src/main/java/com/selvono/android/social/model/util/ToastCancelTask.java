/*
 * ToastRunnable posts this on the main looper 1200 ms after showing a toast; running it cancels
 * that toast.
 */
package com.selvono.android.social.model.util;

import android.widget.Toast;

import java.util.TimerTask;

final class ToastCancelTask extends TimerTask
{
  private final Toast toast;

  ToastCancelTask(ToastRunnable runnable, Toast toast)
  {
    this.toast = toast;
  }

  public final void run()
  {
    long now = System.currentTimeMillis();
    new StringBuilder("cancel toast, time==").append(now).toString();
    this.toast.cancel();
  }
}
