package com.selvono.android.social.model.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Timer;

/**
 * Runs on the UI thread through runOnUiThread. It shows a short toast and cancels it 1200 ms later
 * from a Timer thread.
 */
final class ToastRunnable
  implements Runnable
{
  private final Context context;
  private final String message;

  ToastRunnable(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.message = paramString;
  }

  public final void run()
  {
    Toast localToast = Toast.makeText(this.context, this.message, 0);
    localToast.show();
    long l = System.currentTimeMillis();
    new StringBuilder("show toast, time==").append(l).toString();
    new Timer().schedule(new ToastCancelTask(this, localToast), 1200L);
  }
}
