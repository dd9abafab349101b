/*
 * Posts a GroupId and NickName pair and returns the JSON reply parsed into a LoginWrapper from
 * execute.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class ModifyGroupNickNameTask extends ActivityTask {

    final CaptchaProvider m_DataProvider;
    private final String groupId;
    private final String nickName;

    ModifyGroupNickNameTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String groupId, String nickName) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.groupId = groupId;
	this.nickName = nickName;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("GroupId", this.groupId);
	params.put("NickName", this.nickName);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/Chat/ModifyGroupNickName", null,
		params);
	// As in GroupReportTask, the reply is read as a LoginWrapper, so any caller that casts the
	// Object result needs that type.
	return new Gson().fromJson(json, LoginWrapper.class);
    }
}
