/*
 * Closes the YanZhenMa screen's error dialog through the activity's field when the button is
 * pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenCancelListener
  implements DialogInterface.OnClickListener
{
  final EsfYanZhenMaActivity activity;

  YanZhenCancelListener(EsfYanZhenMaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.errorDialog.dismiss();
  }
}
