/*
 * Button listener that only closes its dialog; the call dialog uses it as its cancel button.
 */
package com.selvono.android.social.model.util;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
