/*
 * Posts one CommentId and returns the JSON reply parsed into an EntityWrapper; it differs from
 * CommentReportTask only in the request path.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class CommentSupportTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String commentId;

    CommentSupportTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String commentId) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.commentId = commentId;
    }

    @Override
    public final Object execute() {
	// No null check guards commentId; the HashMap accepts a null value, and the client decides how
	// to send it.
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("CommentId", this.commentId);
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/News/CommentSupport", null, params);
	return new Gson().fromJson(json, EntityWrapper.class);
    }
}
