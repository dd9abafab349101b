/*
 * Fetches one page of community search results for EsfPingGuXQActivity. fetchPage, driven by
 * PagedApiTask, reads the activity's keyword, user id and coordinates, posts them to the
 * community-list endpoint through EsfHouseApi, and parses the JSON reply with Gson. The parsed
 * CommunityWrapper is both written to activity.communityWrapper and returned, so the activity and
 * the task's callback see the same object.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.entity.CommunityWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class PingGuCommunitySearchTask extends PagedApiTask {

	PingGuCommunitySearchTask(EsfPingGuXQActivity activity, Activity activity1,
			Callback callback, Activity context) {
		// activity1 and callback go to PagedApiTask, while context is kept separately for building
		// EsfHouseApi.
		super(activity1, callback);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final Object fetchPage(int pageIndex, int pageSize) {
		return fetchCommunityList(pageIndex, pageSize);
	}

	private CommunityWrapper fetchCommunityList(int pageIndex, int pageSize) {
		String keyWord = "";
		String siteId = "";
		// If UTF-8 encoding throws, keyWord stays an empty string and the request is still sent.
		try {
			keyWord = URLEncoder.encode(activity.keyword, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		EsfHouseApi api = new EsfHouseApi(context);
		// Appending to the empty string turns userId into its text form, so 12 becomes "12".
		siteId = siteId + activity.userId;
		double Lng = activity.longitude;
		double Lat = activity.latitude;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("keyWord", keyWord);
		params.put("siteId", siteId);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("Lng", Lng);
		params.put("Lat", Lat);
		String url = "http://api.example/API/V2/esf/GetCommunityList";
		String json = api.request(url, null, params);
		Gson gson = new Gson();
		activity.communityWrapper = gson.fromJson(json,
				CommunityWrapper.class);
		return activity.communityWrapper;
	}

	final EsfPingGuXQActivity activity;
	private final Activity context;
}
