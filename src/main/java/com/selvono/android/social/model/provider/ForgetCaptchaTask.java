/*
 * Posts a single phone parameter and returns the JSON reply parsed into a PhoneCaptchaWrapper from
 * execute.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class ForgetCaptchaTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String phone;

    ForgetCaptchaTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String phone) {
	super(activity, listener);
	m_DataProvider = _DataProvider;

	this.phone = phone;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	// The key is lower-case phone, the same spelling ClearPasswordTask uses, while most other keys
	// in these tasks are capitalised.
	params.put("phone", this.phone);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/User/ForgetCaptcha", null, params);
	return new Gson().fromJson(json, PhoneCaptchaWrapper.class);
    }

}
