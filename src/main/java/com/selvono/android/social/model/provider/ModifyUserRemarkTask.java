/*
 * Posts a UserId and a Name and returns the JSON reply parsed into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class ModifyUserRemarkTask extends ActivityTask {

    final CaptchaProvider m_DataProvider;
    private final String name;
    private final String userId;

    /**
     * The constructor takes userId before name, while the fields are declared name first. Callers
     * must follow the parameter order, because swapping two Strings still compiles.
     */
    ModifyUserRemarkTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String userId, String name) {
	super(activity, listener);
	m_DataProvider = _DataProvider;

	this.userId = userId;
	this.name = name;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("UserId", this.userId);
	params.put("Name", this.name);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/User/ModifyUserRemark", null, params);
	return new Gson().fromJson(json, EntityWrapper.class);
    }
}
