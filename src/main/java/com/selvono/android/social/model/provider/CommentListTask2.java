/*
 * Requests one page of comments for a news item with a GET that carries NewsId, PageIndex and
 * PageSize, and parses the JSON reply into a CommentListWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class CommentListTask2 extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String newsId;
    private final int pageIndex;
    private final int pageSize;

    CommentListTask2(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String newsId, int pageIndex, int pageSize) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.newsId = newsId;
	this.pageIndex = pageIndex;
	this.pageSize = pageSize;
    }

    @Override
    public final Object execute() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("NewsId", this.newsId);
	// The paging ints are boxed and passed as given. No range check is made here, so a zero or
	// negative index or size reaches the HTTP client unchanged.
	params.put("PageIndex", this.pageIndex);
	params.put("PageSize", this.pageSize);
	String json = m_DataProvider.httpClient.get(
		"http://api.example/API/V2/News/CommentList", null, params);
	return new Gson().fromJson(json, CommentListWrapper.class);
    }
}
