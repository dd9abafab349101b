/*
 * Turns a successful realtor lookup into a saved find-house request and opens the finding screen.
 * The realtor count from the reply is combined with the activity's district, price range, room,
 * location, city and summary in a RadarFindRequestHouseEntity. That entity is stored through the
 * session store, and the same values go to EsfRadarFindingHouseDetailActivity.launch. On failure
 * the message is shown as a toast and the loading dialog is closed.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRadarRealtorWrapper;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class RadarRealtorCallback implements Callback {

	RadarRealtorCallback(EsfRadarFindHouseDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		EsfRadarRealtorWrapper wrapper = (EsfRadarRealtorWrapper) result;
		if (wrapper != null) {
			int realtorNum = wrapper.getResponse().size();
			activity.loadingDialog.dismiss();
			RadarFindRequestHouseEntity radarFindRequestHouse = new RadarFindRequestHouseEntity();
			String currentDate = DateUtils.now();
			radarFindRequestHouse.setAddDate(currentDate);
			radarFindRequestHouse.setAddress(activity.districtName);
			radarFindRequestHouse.setMinPrice(activity.minPrice);
			radarFindRequestHouse.setMaxPrice(activity.maxPrice);
			// tradeType 2 is recorded as a rental with house tag 2; every other value is recorded
			// as second-hand with tag 1.
			if (activity.tradeType == 2) {
				radarFindRequestHouse.setTitle("租房");
				radarFindRequestHouse.setHouseTag(2);
			} else {
				radarFindRequestHouse.setTitle("二手房");
				radarFindRequestHouse.setHouseTag(1);
			}
			radarFindRequestHouse.setRequestNum(1);
			radarFindRequestHouse.setRoom(activity.roomIndex);
			radarFindRequestHouse.setPrice(activity.priceText);
			radarFindRequestHouse.setDistrictId(activity.selectedDistrictId);
			radarFindRequestHouse.setLatitude(activity.latitude);
			radarFindRequestHouse.setLongitude(activity.longitude);
			// The realtor count stored here is the same number passed to launch as its last
			// argument.
			radarFindRequestHouse.setSize(realtorNum);
			radarFindRequestHouse.setCityId(activity.cityId);
			radarFindRequestHouse.setMsg(activity.searchSummary);
			ModelManager.getInstance().getSessionStore()
					.saveFindHouseRequest(radarFindRequestHouse);
			EsfRadarFindingHouseDetailActivity.launch(activity,
					activity.searchSummary, activity.selectedDistrictId,
					activity.latitude, activity.longitude, activity.cityId,
					realtorNum);
		}
	}

	@Override
	public final void onFail(String message) {
		UiUtils.showToastOnUiThread(activity,
				StringHelper.feedbackContent(message));
		activity.loadingDialog.dismiss();
	}

	final EsfRadarFindHouseDetailActivity activity;
}
