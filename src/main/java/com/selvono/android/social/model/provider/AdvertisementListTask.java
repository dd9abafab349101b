/*
 * Sends cityId as a GET parameter and returns the JSON reply parsed into an AdvertisementWrapper
 * from the ui.entity package.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.ui.entity.AdvertisementWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class AdvertisementListTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String cityId;

    AdvertisementListTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String cityId) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.cityId = cityId;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	// The key is spelled cityId in lower camel case, unlike the capitalised keys most other tasks
	// use; changing its case changes the parameter name that is sent.
	params.put("cityId", cityId);
	String json = m_DataProvider.httpClient.get(
		"http://api.example/API/V2/Advert/List", null, params);
	return new Gson().fromJson(json, AdvertisementWrapper.class);
    }
}
