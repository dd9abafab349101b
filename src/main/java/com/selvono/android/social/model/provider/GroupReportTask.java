/*
 * Posts a GroupId and a Content text and returns the JSON reply parsed into a LoginWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class GroupReportTask extends ActivityTask {

    final CaptchaProvider m_DataProvider;
    private final String groupId;
    private final String content;

    GroupReportTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String groupId, String content) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.groupId = groupId;
	this.content = content;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("GroupId", this.groupId);
	params.put("Content", this.content);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/Chat/GroupReport", null, params);
	// The result type is LoginWrapper rather than the EntityWrapper used by the user and comment
	// report tasks, so callers must treat the returned Object as a LoginWrapper.
	return new Gson().fromJson(json, LoginWrapper.class);
    }
}
