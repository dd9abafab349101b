/*
 * Runnable that reports a send failure by calling the stored callback's onFail with a fixed
 * message; it also holds a ChatMessageSender reference.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.face.Callback;

final class FailureNotifier implements Runnable
  {
    final ChatMessageSender sender;
    private final Callback callback;
    
    FailureNotifier(ChatMessageSender sender, Callback callback)
    {
      this.sender = sender;
      this.callback = callback;
    }

    @Override
    public final void run()
    {
      this.callback.onFail("发送失败");
    }
  }
