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
    new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelTask(this, localToast), 1200L);
  }
}
