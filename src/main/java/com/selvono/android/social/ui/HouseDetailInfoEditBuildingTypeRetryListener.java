/*
 * Dialog button handler that calls the building-type activity's saveSelection; the dialog is not
 * dismissed here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class HouseDetailInfoEditBuildingTypeRetryListener  implements DialogInterface.OnClickListener{
  final HouseDetailInfoEditLoupanBuildingTypeActivity activity;
  HouseDetailInfoEditBuildingTypeRetryListener(HouseDetailInfoEditLoupanBuildingTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      activity.saveSelection();
  }
}
