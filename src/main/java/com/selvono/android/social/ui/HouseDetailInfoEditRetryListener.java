/*
 * Dialog button handler that calls the house info edit activity's saveDetail.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditRetryListener implements DialogInterface.OnClickListener
{
  final HouseDetailInfoEditActivity activity;
  HouseDetailInfoEditRetryListener(HouseDetailInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  activity.saveDetail();
  }
}
