/*
 * Joins a face-to-face chat room by POSTing a code with latitude and longitude Strings to the V4
 * ChatFaceToFace JoinF2FRoom endpoint. The reply is parsed into an F2FGroupChatWrapper. All three
 * values are fixed in the constructor.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.F2FGroupChatWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 加入面对面聊天室
 */
final class JoinF2FRoomTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 编码 */
	private final String code;
	
	/** 纬度 */
	private final String lat;
	
	/** 经度 */
	private final String lng;

	JoinF2FRoomTask(ApiProvider provider, Activity activity,
			Callback callback, String code, String lat, String lng) {
		super(activity, callback);
		this.provider = provider;
		this.code = code;
		this.lat = lat;
		this.lng = lng;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/V4/ChatFaceToFace/JoinF2FRoom",
				null,
				paramsFrom(code, lat, lng));
		
		// F2FGroupChatWrapper is the only reply type used for this endpoint in these tasks.
		return new Gson().fromJson(json, F2FGroupChatWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(String code, String lat, String lng) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Code", code);
		// The coordinates are forwarded as text, unparsed. A null coordinate is still put as a key
		// with a null value.
		params.put("Lat", lat);
		params.put("Lng", lng);
		return params;
	}

}
