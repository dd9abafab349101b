/*
 * Creates an album by POSTing the album name, group flag, related id and image list to the
 * ChatAlbum AddAlbum endpoint, then parses the JSON reply into a ChatAblumWrapper2. The
 * constructor only stores its arguments. When execute runs, paramsFrom packs the stored values
 * into a map, the provider's client sends it, and a fresh Gson turns the returned string into the
 * result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 创建相册
 */
final class AddAlbumTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 相册名 */
	private final String albumName;
	
	/** 是否群相册 */
	private final boolean isGroup;
	
	/** 关联ID */
	private final int relateId;
	
	/** 图片ID集合 */
	private final String imageList;

	AddAlbumTask(ApiProvider provider, Activity activity,
			Callback callback, String albumName, boolean isGroup, int relateId, String imageList) {
		// The activity and callback are handed to ActivityTask; the shown code of this class reads
		// only the provider and the four request values.
		super(activity, callback);
		this.provider = provider;
		this.albumName = albumName;
		this.isGroup = isGroup;
		this.relateId = relateId;
		this.imageList = imageList;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/ChatAlbum/AddAlbum",
				null,
				paramsFrom(albumName, isGroup, relateId, imageList));
		
		// Gson returns null for a null JSON string, so a null reply from the client makes execute
		// return null instead of throwing.
		return new Gson().fromJson(json, ChatAblumWrapper2.class);
	}
	
	private static Map<String, Object> paramsFrom(String albumName, boolean isGroup,
			int relateId, String imageList) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("AlbumName", albumName);
		// The boolean and int are autoboxed to Boolean and Integer because the map holds Object
		// values.
		params.put("IsGroup", isGroup);
		params.put("RelateId", relateId);
		params.put("ImageList", imageList);
		return params;
	}

}
