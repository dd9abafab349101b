/*
 * Dialog button handler that finishes the house info edit activity without setting a result here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditCancelListener implements DialogInterface.OnClickListener
{
  final HouseDetailInfoEditActivity activity;
  HouseDetailInfoEditCancelListener(HouseDetailInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  activity.finish();
  }
}
