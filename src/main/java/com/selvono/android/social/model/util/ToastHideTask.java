/*
 * UiUtils.showToastResId posts this on the main looper with a 1200 ms delay; running it cancels
 * the given toast.
 */
package com.selvono.android.social.model.util;

import android.widget.Toast;

import java.util.TimerTask;

final class ToastHideTask extends TimerTask
{
  private final Toast toast;

  ToastHideTask(Toast toast)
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
