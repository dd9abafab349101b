/*
 * Dialog button handler that finishes the property-type activity without setting a result here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditPropertyTypeCancelListener implements DialogInterface.OnClickListener
{
  final HouseDetailInfoEditPropertyTypeActivity activity;
  HouseDetailInfoEditPropertyTypeCancelListener(HouseDetailInfoEditPropertyTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  activity.finish();
  }
}
