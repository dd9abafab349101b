/*
 * Sends one news id as a GET parameter and returns the JSON reply parsed into an
 * InformationEntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class NewsDetailTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String newsId;

    NewsDetailTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String newsId) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.newsId = newsId;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	// The key here is lower-case id, whereas the comment tasks send the same identifier as NewsId.
	params.put("id", this.newsId);
	String json = m_DataProvider.httpClient.get(
		"http://api.example/API/V2/News/Detail", null, params);
	return new Gson().fromJson(json, InformationEntityWrapper.class);
    }
}
