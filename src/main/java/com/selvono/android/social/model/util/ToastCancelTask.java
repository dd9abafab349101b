package com.selvono.android.social.model.util;

import android.widget.Toast;

import java.util.TimerTask;

/**
 * Timer task that cancels the toast from ToastRunnable. The ToastRunnable argument is not stored.
 */
final class ToastCancelTask extends TimerTask
{
  private final Toast toast;

  ToastCancelTask(ToastRunnable paramToastRunnable, Toast paramToast)
  {
    this.toast = paramToast;
  }

  public final void run()
  {
    long l = System.currentTimeMillis();
    new StringBuilder("cancel toast, time==").append(l).toString();
    this.toast.cancel();
  }
}
