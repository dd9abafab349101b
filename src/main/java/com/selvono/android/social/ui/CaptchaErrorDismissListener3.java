package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaErrorDismissListener3
  implements DialogInterface.OnClickListener
{
  final YanZhenCallback callback;

  CaptchaErrorDismissListener3(YanZhenCallback paramYanZhenCallback)
  {
    this.callback = paramYanZhenCallback;
  }

  /**
   * Closes the activity's errorDialog field, the one YanZhenCallback.onFail sets.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.callback.activity.errorDialog.dismiss();
  }
}
