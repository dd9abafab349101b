/*
 * Dialog button handler that calls saveResult before finish, so any result that saveResult sets is
 * delivered when the activity closes.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditLoupanTypeOkListener implements DialogInterface.OnClickListener
{
  final HouseDetailInfoEditLoupanTypeActivity activity;
  HouseDetailInfoEditLoupanTypeOkListener(HouseDetailInfoEditLoupanTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  activity.saveResult();
	  activity.finish();
  }
}
