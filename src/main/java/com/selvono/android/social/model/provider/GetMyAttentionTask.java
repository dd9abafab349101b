/*
 * Fetches the official accounts the current user follows with a GET to the V2 GongZhong
 * MyAttentionGongZhong endpoint, sending no parameters. The reply is parsed into a UserDetailList.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 查询出本人关注公众号
 */
final class GetMyAttentionTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;

	GetMyAttentionTask(ApiProvider provider, Activity activity, Callback callback) {
		super(activity, callback);
		this.provider = provider;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.get(
				"http://api-test.example/API/V2/GongZhong/MyAttentionGongZhong",
				null,
				paramsFrom());
		
		// The reply shares the UserDetailList type with SearchUserTask.
		return new Gson().fromJson(json, UserDetailList.class);
	}
	
	private static Map<String, Object> paramsFrom() {
		// A new empty map is returned on each call, so the request has no parameters of its own.
		Map<String, Object> params = new HashMap<String, Object>();
		return params;
	}

}
