/*
 * Receives the server's reply to a push-setting change and only writes it to standard output.
 * Success logs the reply's meta message and failure logs a fixed line; nothing on screen changes.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.Meta;
import com.selvono.android.social.model.face.Callback;

final class PushCallback
  implements Callback<EntityWrapper>
{
  final PushSwitchListener listener;

  PushCallback(PushSwitchListener listener)
  {
    this.listener = listener;
  }

  public final void onSucceed(EntityWrapper model)
  {
    System.out.println("pushReceiver run...........succeed");
    Meta meta = model.getMeta();
    System.out.println(new StringBuilder(String.valueOf(meta.getMsg())).append("   meta status================").toString());
  }

  public final void onFail(String errorMessage)
  {
    System.out.println("pushReceiver run...........fail");
  }
}
