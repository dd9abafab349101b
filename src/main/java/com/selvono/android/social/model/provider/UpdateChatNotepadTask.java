/*
 * Edits an existing chat notepad entry by POSTing its id, new content, images and a location
 * (latitude, longitude and a location text) to the User UpdateChatNotepad endpoint. The reply is
 * parsed into an EntityWrapper. Sender, receiver and group are not part of this request, so only
 * the editable fields are sent.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 修改标签
 */
final class UpdateChatNotepadTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 聊天标签Id */
	private final String chatNotepadId;
	
	/** 内容 */
	private final String content;
	
	/** 图片 */
	private final String images;
	
	/** lat */
	private final String lat;
	
	/** lng */
	private final String lng;
	
	/** location */
	private final String location;

	UpdateChatNotepadTask(ApiProvider provider,
			Activity activity, Callback callback, String chatNotepadId, 
			String content, String images, String lat, String lng, String location) {
		// Every value is stored unchanged; none is trimmed or validated.
		super(activity, callback);
		this.provider = provider;
		this.chatNotepadId = chatNotepadId;
		this.content = content;
		this.images = images;
		this.lat = lat;
		this.lng = lng;
		this.location = location;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/User/UpdateChatNotepad",
				null,
				paramsFrom(chatNotepadId, content, images, lat, lng, location));
		
		// The update reply is the generic EntityWrapper, not the EntityWrapper2 returned when an
		// entry is created.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(String chatNotepadId, String content,
			String images, String lat, String lng, String location) {
		// Every field is put even when null, so a null content or images value still becomes a key
		// with a null value.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ChatNotepadId", chatNotepadId);
		params.put("Content", content);
		params.put("Images", images);
		params.put("Lat", lat);
		params.put("Lng", lng);
		params.put("Location", location);
		return params;
	}

}
