package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable
    {
      final ShareActionListener listener;
      private final Activity activity;
      private final String message;

      ToastRunnable(ShareActionListener listener, Activity activity, String message)
      {
        this.listener = listener;
        this.activity = activity;
        this.message = message;
      }

      @Override
      public final void run()
      {
        Toast.makeText(activity, message, 0).show();
      }
    }
