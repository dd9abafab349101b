/*
 * Renames an album by POSTing its id and the new name to the ChatAlbum ChangeAlbumName endpoint.
 * The reply is parsed into an EntityWrapper. The id and name are fixed at construction and packed
 * into a fresh map on each execute.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 修改相册名
 */
final class ChangeAlbumNameTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 相册Id */
	private final int albumId;
	
	/** 新相册名称 */
	private final String newAlbumName;

	ChangeAlbumNameTask(ApiProvider provider,
			Activity activity, Callback callback, int albumId, 
			String newAlbumName) {
		super(activity, callback);
		this.provider = provider;
		this.albumId = albumId;
		this.newAlbumName = newAlbumName;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/ChatAlbum/ChangeAlbumName",
				null,
				paramsFrom(albumId, newAlbumName));
		
		// Only the generic wrapper is parsed, so the reply carries no album data back to the
		// caller.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(int albumId, String newAlbumName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("AlbumId", albumId);
		// The new name is sent without trimming or an empty check.
		params.put("NewAlbumName", newAlbumName);
		return params;
	}

}
