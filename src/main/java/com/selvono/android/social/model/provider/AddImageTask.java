/*
 * Adds images to an album by POSTing the album name, album id and image list to the ChatAlbum
 * AddImage endpoint. Like album creation, the reply is parsed into a ChatAblumWrapper2. Values are
 * stored in the constructor and mapped when execute runs.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 添加照片
 */
final class AddImageTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 相册名称 */
	private final String albumName;
	
	/** 相册ID */
	private final int albumId;
	
	/** 照片ID集合 */
	private final String imageList;

	AddImageTask(ApiProvider provider, Activity activity,
			Callback callback, String albumName, int albumId, String imageList) {
		super(activity, callback);
		this.provider = provider;
		this.albumName = albumName;
		this.albumId = albumId;
		this.imageList = imageList;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/ChatAlbum/AddImage",
				null,
				paramsFrom(albumName, albumId, imageList));
		
		// Sharing ChatAblumWrapper2 with AddAlbumTask lets callers handle both replies with one
		// result type.
		return new Gson().fromJson(json, ChatAblumWrapper2.class);
	}
	
	private static Map<String, Object> paramsFrom(String albumName, int albumId, String imageList) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("AlbumName", albumName);
		// The int album id is autoboxed to Integer; its value is not checked, so zero or a
		// negative id is sent as given.
		params.put("AlbumId", albumId);
		params.put("imageList", imageList);
		return params;
	}

}
