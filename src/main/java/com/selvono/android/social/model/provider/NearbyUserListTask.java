/*
 * Fetches one page of users around the current location, filtered by sex, date range, user type,
 * distance and log type. fetchPage reads the location from the message store and refuses to query
 * when either coordinate is exactly zero. Otherwise it sends every filter plus the coordinates in
 * one GET and parses the reply into a UserDetailList.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class NearbyUserListTask extends PagedApiTask {
    final CaptchaProvider m_DataProvider;
    /**
     * This second Activity is separate from the one handed to the base class and serves only as
     * the context for the failure toast.
     */
    private final Activity _activity;
    private final int sex;
    private final String startDate;
    private final String endDate;
    private final int userType;
    private final String logType;
    private final float distance;

    NearbyUserListTask(
	    CaptchaProvider _DataProvider,
	    Activity activity,
	    Callback listener,
	    Activity _activity, int sex, String startDate, String endDate,
	    int userType, float distance, String logType) {
	super(activity, listener);
	m_DataProvider = _DataProvider;

	this._activity = _activity;
	this.sex = sex;
	this.startDate = startDate;
	this.endDate = endDate;
	this.userType = userType;
	this.distance = distance;
	this.logType = logType;

    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
	// The location from getLocation(true) supplies Lat and Lng. Zero in either coordinate counts
	// as no position, so latitude 31.2 with longitude 0.0 still fails.
	LocationEntity lastestBdMap = ModelManager.getInstance()
		.getMessageStore().getLocation(true);
	if (lastestBdMap.getLatitude() == 0.0
		|| lastestBdMap.getLongitude() == 0.0) {
	    // The result of getLocation(false) is discarded; the call is made before the toast and the
	    // exception, and this page fails regardless.
	    ModelManager.getInstance().getMessageStore().getLocation(false);
	    Toast.makeText(_activity, "重新定位失败", Toast.LENGTH_LONG).show();
	    // Throwing ends the fetch before any request is sent, so callers get an exception instead
	    // of an empty list.
	    throw new RuntimeException("定位失败");
	}
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("Sex", this.sex);
	params.put("startDate", this.startDate);
	params.put("endDate", this.endDate);
	params.put("PageIndex", pageIndex);
	params.put("userType", this.userType);
	// the server page size is always 100, the pageSize argument is not used
	params.put("pageSize", 100);
	// Lng and Lat are doubles taken from the location entity, while Distance is the float passed
	// to the constructor.
	params.put("Lng", lastestBdMap.getLongitude());
	params.put("Lat", lastestBdMap.getLatitude());
	params.put("Distance", this.distance);
	params.put("logType", this.logType);
	String json = m_DataProvider.httpClient.get(
		"http://api.example/API/V2/User/NearbyUserList", null, params);
	return new Gson().fromJson(json, UserDetailList.class);
    }
}
