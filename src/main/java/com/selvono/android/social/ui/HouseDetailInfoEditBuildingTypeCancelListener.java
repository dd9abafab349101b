/*
 * Dialog button handler that finishes the building-type activity without setting a result here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditBuildingTypeCancelListener implements DialogInterface.OnClickListener{
  final HouseDetailInfoEditLoupanBuildingTypeActivity activity;
  HouseDetailInfoEditBuildingTypeCancelListener(HouseDetailInfoEditLoupanBuildingTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      activity.finish();
  }
}
