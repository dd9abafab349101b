/*
 * Closes the activity's error dialog when its button is pressed; YanZhenCallback attaches it as
 * the negative button beside the login choice.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaErrorDismissListener3
  implements DialogInterface.OnClickListener
{
  final YanZhenCallback callback;

  CaptchaErrorDismissListener3(YanZhenCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.callback.activity.errorDialog.dismiss();
  }
}
