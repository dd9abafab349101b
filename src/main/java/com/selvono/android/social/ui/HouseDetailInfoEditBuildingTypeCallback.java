/*
 * Fills the building-type choices from a server response. On success a new list is built from the
 * response and given to the adapter; on failure the error is shown as a toast on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseDetailLoupanBuildingTypeChoseListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class HouseDetailInfoEditBuildingTypeCallback implements Callback {
  final HouseDetailInfoEditLoupanBuildingTypeActivity activity;
  HouseDetailInfoEditBuildingTypeCallback(HouseDetailInfoEditLoupanBuildingTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSucceed(Object data) {
	  HouseDetailLoupanBuildingTypeChoseListWrapper hldltclw=(HouseDetailLoupanBuildingTypeChoseListWrapper)data;

	  // A null response leaves the previous choices in place.
	  if(hldltclw.getResponse() != null && hldltclw.getResponse().size()>=0) {
		  activity.choices = new ArrayList<>();
		  activity.choices.addAll(hldltclw.getResponse());
		  activity.adapter.setItems(activity.choices);
	  }
  }
  @Override
  public final void onFail(String error) {
	  UiUtils.showToastOnUiThread(activity.activity, error);
  }
}
