/*
 * Posts a single UserId and returns the JSON reply parsed into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class ReportUserTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String userId;

    ReportUserTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String userId) {
	super(activity, listener);
	m_DataProvider = _DataProvider;

	this.userId = userId;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("UserId", this.userId);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/User/Report", null, params);
	// A new Gson is created on every call, as in each of the other tasks; no parser instance is
	// shared between them.
	return new Gson().fromJson(json, EntityWrapper.class);
    }
}
