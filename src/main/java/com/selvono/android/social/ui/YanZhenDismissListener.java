/*
 * Closes the dialog that was clicked, using the DialogInterface passed in and not any activity
 * field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenDismissListener
  implements DialogInterface.OnClickListener
{
  final EsfYanZhenMaActivity activity;

  YanZhenDismissListener(EsfYanZhenMaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
