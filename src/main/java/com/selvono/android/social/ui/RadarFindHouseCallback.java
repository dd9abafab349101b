/*
 * Handles the result of a house search. On success it dismisses the progress dialog, saves a
 * request to the session store and opens the results screen. The request is built from the
 * activity's current filters and the number of results. On failure it shows a toast and dismisses
 * the dialog.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.RadarFindHouseWrapper;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 寻找房源接口.
 * 
 */
final class RadarFindHouseCallback implements Callback {

	final RadarFindHouseDetailActivity activity;
	
	RadarFindHouseCallback(RadarFindHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		RadarFindHouseWrapper wrapper = (RadarFindHouseWrapper) result;

		// A null result leaves the progress dialog showing, since dismiss() is called only inside
		// this branch.
		if (wrapper != null) {
			// The count of response items becomes the request's size and is also passed to the
			// next screen.
			int rooms = wrapper.getResponse().size();
			activity.progressDialog.dismiss();
			
			RadarFindRequestHouseEntity entity = new RadarFindRequestHouseEntity();
			entity.setAddDate(DateUtils.now());
			entity.setAddress(activity.areaName);
			entity.setMinPrice(activity.minPrice);
			entity.setMaxPrice(activity.maxPrice);
			// Every saved request records a request count of 1, a house tag of 0 and a fixed
			// title. Price, rooms, district, location and message come from the activity.
			entity.setRequestNum(1);
			entity.setHouseTag(0);
			entity.setTitle("买新房");
			entity.setPrice(activity.priceName);
			entity.setRoom(activity.roomCount);
			entity.setDistrictId(String.valueOf(activity.districtId));
			entity.setLatitude(activity.latitude);
			entity.setLongitude(activity.longitude);
			entity.setSize(rooms);
			entity.setCityId(activity.cityId);
			entity.setMsg(activity.requirementText);
			ModelManager.getInstance().getSessionStore().saveFindHouseRequest(entity);
			
			RadarFindingHouseDetailActivity.start(
				activity,
				activity.requirementText,
				activity.districtId, activity.latitude, activity.longitude, activity.cityId, rooms);
		}
	}
	
	@Override
	public void onFail(String code) {
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(code));
		activity.progressDialog.dismiss();
	}
}
