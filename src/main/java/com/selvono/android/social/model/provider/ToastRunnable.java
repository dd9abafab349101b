/*
 * Runnable that shows the stored message as a short toast on the stored activity; Toast.makeText
 * needs a thread with a Looper, so it should run on the UI thread.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable
    {
      final WechatShareActionListener listener;
      private final Activity activity;
      private final String message;

      ToastRunnable(WechatShareActionListener listener, Activity activity, String message)
      {
        this.listener = listener;
        this.activity = activity;
        this.message = message;
      }

      @Override
      public final void run()
      {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
    }
