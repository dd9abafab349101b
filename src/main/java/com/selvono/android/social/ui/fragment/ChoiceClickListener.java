/*
 * Handles a tap on a list item: it closes the choice dialog first, then passes the dialog and the
 * tapped position to the caller's listener if one was given.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

final class ChoiceClickListener
  implements DialogInterface.OnClickListener
{
  final ChoiceDialogFragment fragment;

  ChoiceClickListener(ChoiceDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.fragment.dismiss();
    if (this.fragment.listener != null)
      this.fragment.listener.onClick(dialog, which);
  }
}
