/*
 * Creates a chat notepad entry by POSTing sender, receiver, content, images, group and a location
 * (latitude, longitude and a location text) to the User AddChatNotepad endpoint. The reply is
 * parsed into an EntityWrapper2 rather than the EntityWrapper used by the update and delete tasks.
 * The values are stored once in the constructor and copied into a new map on every execute.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper2;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 添加标签
 */
final class AddChatNotepadTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 聊天标签的发送者 */
	private final String senderId;
	
	/** 聊天标签的接收者 */
	private final String receiverId;
	
	/** 内容 */
	private final String content;
	
	/** 图片 */
	private final String images;
	
	/** 群Id */
	private final String groupId;
	
	/** 纬度 */
	private final String lat;
	
	/** 经度 */
	private final String lng;
	
	/** 位置 */
	private final String location;

	AddChatNotepadTask(ApiProvider provider, Activity activity, Callback callback,
			String senderId, String receiverId, String content, String images, String groupId,
			String lat, String lng, String location) {
		// Coordinates arrive as Strings and are never parsed or range-checked here; whatever text
		// the caller supplies is what gets sent.
		super(activity, callback);
		this.provider = provider;
		this.senderId = senderId;
		this.receiverId = receiverId;
		this.content = content;
		this.images = images;
		this.groupId = groupId;
		this.lat = lat;
		this.lng = lng;
		this.location = location;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/User/AddChatNotepad",
				null,
				paramsFrom(senderId, receiverId, content, images, groupId, lat, lng, location));
		
		// EntityWrapper2 is a different result type from the one the update task returns, so
		// callers must cast to the matching wrapper.
		return new Gson().fromJson(json, EntityWrapper2.class);
	}
	
	private static Map<String, Object> paramsFrom(
			String senderId, String receiverId, String content, String images,
			String groupId, String lat, String lng, String location) {
		// No value is filtered, so a null content, images or location is still put into the map as
		// a key with a null value.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SenderId", senderId);
		params.put("ReceiverId", receiverId);
		params.put("Content", content);
		params.put("Images", images);
		params.put("GroupId", groupId);
		params.put("Lat", lat);
		params.put("Lng", lng);
		params.put("Location", location);
		return params;
	}

}
