package com.selvono.android.social.model.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs on the UI thread through runOnUiThread. It shows a short toast and cancels it 1200 ms later
 * on the main thread.
 */
final class ToastRunnable
  implements Runnable
{
  private final Context context;
  private final String message;

  ToastRunnable(Context context, String message)
  {
    this.context = context;
    this.message = message;
  }

  public final void run()
  {
    Toast toast = Toast.makeText(this.context, this.message, 0);
    toast.show();
    long now = System.currentTimeMillis();
    new StringBuilder("show toast, time==").append(now).toString();
    new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask(this, toast), 1200L);
  }
}
