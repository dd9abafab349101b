package com.selvono.android.social.ui;

import android.os.Bundle;
import android.os.Message;

/**
 * Posts the remaining seconds to timerHandler once per second, from 60 down to 0, which makes 61
 * messages.
 */
final class CountdownRunnable
  implements Runnable
{
  @Override
  public final void run()
  {
    for (int i = 60; ; i--)
    {
      if (i < 0)
        return;
      // While exitFlag is set, a tick sends nothing and skips the sleep, so the count runs out at
      // once.
      if (EsfRegPhoneActivity.exitFlag)
        continue;
      Bundle localBundle = new Bundle();
      localBundle.putString("time", new StringBuilder(String.valueOf(i)).toString());
      Message localMessage = new Message();
      localMessage.setData(localBundle);
      EsfRegPhoneActivity.timerHandler.sendMessage(localMessage);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
  }
}
