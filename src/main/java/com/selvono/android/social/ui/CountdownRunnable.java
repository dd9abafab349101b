/*
 * Runs a 60-second countdown on its own thread, posting one message per tick to the registration
 * screen's handler.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.os.Message;

final class CountdownRunnable
  implements Runnable
{
  @Override
  public final void run()
  {
    // Counts 60 down to 0 inclusive, so 61 messages go out about a second apart: the first carries
    // "60" and the last "0".
    for (int seconds = 60; ; seconds--)
    {
      if (seconds < 0)
        return;
      // While exitFlag is set, a tick sends nothing and does not sleep, so the remaining counts
      // run out almost at once.
      if (EsfRegPhoneActivity.exitFlag)
        continue;
      Bundle bundle = new Bundle();
      // The handler reads the count from the "time" key as a string.
      bundle.putString("time", new StringBuilder(String.valueOf(seconds)).toString());
      Message message = new Message();
      message.setData(bundle);
      EsfRegPhoneActivity.timerHandler.sendMessage(message);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        // An interrupt only prints a trace, and the countdown carries on with the next tick.
        e.printStackTrace();
      }
    }
  }
}
