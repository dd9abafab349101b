/*
 * Lists albums with a GET to the ChatAlbum GetAlbumList endpoint, filtered by the group flag and a
 * related id. The reply is parsed into ChatAblumWrapper, not the ChatAblumWrapper2 used for a
 * single album.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.ChatAblumWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 相册列表
 */
final class GetAlbumListTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 是否群相册 */
	private final boolean isGroup;
	
	/** 关联ID */
	private final int relateId;

	GetAlbumListTask(ApiProvider provider, Activity activity,
			Callback callback, boolean isGroup, int relateId) {
		super(activity, callback);
		this.provider = provider;
		this.isGroup = isGroup;
		this.relateId = relateId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.get(
				"http://api-test.example/API/v4/ChatAlbum/GetAlbumList",
				null,
				paramsFrom(isGroup, relateId));
		
		// ChatAblumWrapper is a separate type from the detail task's wrapper, so list and detail
		// results are not interchangeable.
		return new Gson().fromJson(json, ChatAblumWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(boolean isGroup, int relateId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Both values are autoboxed. The same IsGroup and RelateId keys are used when creating an
		// album.
		params.put("IsGroup", isGroup);
		params.put("RelateId", relateId);
		return params;
	}

}
