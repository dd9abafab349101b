/*
 * Fetches one album and its photos with a GET to the ChatAlbum GetAlbumDetail endpoint, keyed by
 * album id. The reply is parsed into ChatAblumWrapper2.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 根据id查询相册，获得照片
 */
final class GetAlbumDetailTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 相册ID */
	private final int albumId;

	GetAlbumDetailTask(ApiProvider provider, Activity activity,
			Callback callback, int albumId) {
		super(activity, callback);
		this.provider = provider;
		this.albumId = albumId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.get(
				"http://api-test.example/API/v4/ChatAlbum/GetAlbumDetail",
				null,
				paramsFrom(albumId));
		
		return new Gson().fromJson(json, ChatAblumWrapper2.class);
	}
	
	private static Map<String, Object> paramsFrom(int albumId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The album id is the only parameter and is autoboxed.
		params.put("AlbumId", albumId);
		return params;
	}

}
