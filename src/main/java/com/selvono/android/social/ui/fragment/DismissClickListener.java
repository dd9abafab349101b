/*
 * Closes the add-price dialog without submitting; AddPriceClickListener attaches it to the
 * cancel-labelled button.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final AddPriceClickListener owner;

  DismissClickListener(AddPriceClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
