/*
 * Posts a phone number and captcha and parses the reply as a LoginWrapper. When the meta status is
 * 0, it also stores the returned login data and the phone number in the album store from
 * ModelManager. execute delegates to requestClearPassword and returns the wrapper for any status.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class ClearPasswordTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String phone;
    private final String captcha;

    ClearPasswordTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String phone, String captcha) {
	super(activity, listener);
	m_DataProvider = _DataProvider;

	this.phone = phone;
	this.captcha = captcha;
    }

    @Override
    public final Object execute() {
	return requestClearPassword();
    }

    private LoginWrapper requestClearPassword() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("phone", this.phone);
	params.put("Captcha", this.captcha);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/User/ClearPassword", null, params);
	LoginWrapper mLoginWrapper = new Gson().fromJson(json,
		LoginWrapper.class);
	// Status 0 is the only case that saves anything; any other status returns the wrapper with no
	// local change.
	if (mLoginWrapper.getMeta().getStatus() == 0) {
	    // A failure while saving is printed and swallowed, so the caller still gets the wrapper
	    // even if only part was stored, for example when saveLogin succeeded but setToken threw.
	    try {
		ModelManager.getInstance().getAlbumStore()
			.saveLogin(mLoginWrapper.getResponse());
		// The phone number, not a value from the reply, is what is passed to setToken.
		ModelManager.getInstance().getAlbumStore().setToken(phone);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	return mLoginWrapper;
    }
}
