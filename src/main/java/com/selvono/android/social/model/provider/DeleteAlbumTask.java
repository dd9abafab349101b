/*
 * Deletes an album by POSTing its int id to the ChatAlbum DeleteAlbum endpoint and parsing the
 * reply into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 删除相册
 */
final class DeleteAlbumTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 相册ID */
	private final int albumId;

	DeleteAlbumTask(ApiProvider provider, Activity activity,
			Callback callback, int albumId) {
		super(activity, callback);
		this.provider = provider;
		this.albumId = albumId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/ChatAlbum/DeleteAlbum",
				null,
				paramsFrom(albumId));
		
		// A null reply string makes Gson, and so execute, return null.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(int albumId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The int id is autoboxed. No range check is made, so 0 or a negative id is sent
		// unchanged.
		params.put("AlbumId", albumId);
		return params;
	}

}
