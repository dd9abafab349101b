/*
 * Fetches one page of communities for EsfPublishXQActivity. fetchPage, called through
 * PagedApiTask, URL-encodes the search keyword, sends it with the user id and paging values
 * through EsfHouseApi, and parses the JSON into an EsfPublishCommunityWrapper. The result is
 * stored in activity.wrapper and also returned, so the activity and the task's callback share it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EsfPublishCommunityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class PublishCommunityFetchTask extends PagedApiTask {

	PublishCommunityFetchTask(EsfPublishXQActivity activity,
			Activity activity1, Callback callback, Activity context) {
		super(activity1, callback);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final Object fetchPage(int pageIndex, int pageSize) {
		return fetchCommunityList(pageIndex, pageSize);
	}

	private EsfPublishCommunityWrapper fetchCommunityList(int pageIndex,
			int pageSize) {
		String keyWord = "";
		String siteId = "";
		// If encoding throws, keyWord stays empty and the request is still sent.
		try {
			keyWord = URLEncoder.encode(activity.searchKeyword, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		EsfHouseApi api = new EsfHouseApi(context);
		// Appending to the empty string gives the text form of currentUserId as the siteId
		// parameter.
		siteId = siteId + activity.currentUserId;
		Map<String, Object> params = new HashMap<String, Object>();
		new HashMap();
		params.put("keyWord", keyWord);
		params.put("siteId", siteId);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String json = api
				.request("http://api.example/api/v2/esf/Communitys", null, params);
		Gson gson = new Gson();
		activity.wrapper = gson.fromJson(json,
				EsfPublishCommunityWrapper.class);
		return activity.wrapper;
	}

	final EsfPublishXQActivity activity;
	private final Activity context;
}
