/*
 * Queues runnables on one shared static FrameHandler as delayed messages, with what set to 1000
 * and the task in obj for that handler to process.
 */
package com.selvono.android.social.ui.widget;

import android.os.Handler;
import android.os.Message;

public final class FrameDispatcher
{
  private static final Handler handler = new FrameHandler((byte)0);

  // runs the task after about one frame (16 ms)
  public static void postFrame(Runnable task)
  {
    Message message = new Message();
    message.what = 1000;
    message.obj = task;
    handler.sendMessageDelayed(message, 16L);
  }
}
