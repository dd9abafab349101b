/*
 * Completes a house info save. On success it returns the static
 * HouseDetailInfoEditActivity.houseDetail as the houseDetailData extra with RESULT_OK and
 * finishes. On failure it only shows the error, and the screen stays open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseDetailInfoEditSaveCallback implements Callback{
  final HouseDetailInfoEditActivity activity;
  HouseDetailInfoEditSaveCallback(HouseDetailInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data) {
	  Intent intent = new Intent();
	  intent.putExtra("houseDetailData", HouseDetailInfoEditActivity.houseDetail);
	  activity.setResult(Activity.RESULT_OK, intent);
	  activity.finish();
  }
  @Override
  public final void onFail(String error) {
	  UiUtils.showToastOnUiThread(activity.activity, error); 
  }
}
