/*
 * Background thread that shows any cached house detail first and then requests fresh data. It
 * parses the cached JSON stored under the current loupanId into detailWrapper. When that yields an
 * object, it posts message 1 to the activity's handler so the UI work runs on the handler's
 * thread. It then starts the detail load and a dynamics load, whose results arrive through
 * detailCallback and dynamicCallback.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;

final class HouseDetail3LoadThread extends Thread {
  final HouseDetail3Activity activity;

HouseDetail3LoadThread(HouseDetail3Activity activity) {
  this.activity = activity;
}

@Override
public final void run() {
	String data = CacheManager.get(activity.activity).getAsString(Constants.HOUSEDETAIL + activity.loupanId);

	activity.detailWrapper = new Gson().fromJson(data, HouseDetailWrapper.class);
	if (activity.detailWrapper != null) {
		Message message = Message.obtain();
		message.what = 1;
		activity.handler.sendMessage(message);
	}

	ModelManager.getInstance().getMessageStore().loadHouseDetail(activity.activity, activity.detailCallback, activity.loupanId);
	activity.houseApi = ModelManager.getInstance().getMessageStore();
	// The value passed as userId is the current city's id.
	int userId = activity.houseApi.getCurrentCity().getId();
	activity.houseApi.loadDynamics(activity.activity, activity.dynamicCallback, activity.loupanId, userId);
}
}
