/*
 * When run, passes a fixed failure message to the onFail method of the callback given at
 * construction.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.face.Callback;

final class FailCallbackRunnable
  implements Runnable
{
  private final Callback callback;

  FailCallbackRunnable(ChatSendThread thread, Callback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    this.callback.onFail("发送失败");
  }
}
