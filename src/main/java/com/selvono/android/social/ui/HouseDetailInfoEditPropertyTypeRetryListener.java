/*
 * Dialog button handler that calls the property-type activity's saveSelection; the dialog is not
 * dismissed here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditPropertyTypeRetryListener implements DialogInterface.OnClickListener
{
  final HouseDetailInfoEditPropertyTypeActivity activity;
  HouseDetailInfoEditPropertyTypeRetryListener(HouseDetailInfoEditPropertyTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	      activity.saveSelection();
  }
}
