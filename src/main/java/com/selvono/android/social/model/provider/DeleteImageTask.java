/*
 * Removes one image by POSTing its int id to the ChatAlbum DeleteImage endpoint. The reply is
 * parsed into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 删除图片
 */
final class DeleteImageTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 图片ID */
	private final int imageId;

	DeleteImageTask(ApiProvider provider, Activity activity,
			Callback callback, int imageId) {
		super(activity, callback);
		this.provider = provider;
		this.imageId = imageId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/ChatAlbum/DeleteImage",
				null,
				paramsFrom(imageId));
		
		// A null reply from the client gives a null result.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(int imageId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The id is autoboxed to Integer. Only one image id fits, so removing several means
		// running several tasks.
		params.put("ImageId", imageId);
		return params;
	}

}
