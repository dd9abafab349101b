/*
 * Follows or unfollows an official account by POSTing its id and a status int to the V2 GongZhong
 * GongZhongAttention endpoint. The same task serves both actions, chosen by the status value. The
 * reply is parsed into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 关注公众号，取消关注
 */
final class GongZhongAttentionTask extends ActivityTask {

	/** 所属的提供者 */
	final ApiProvider provider;

	/** 公众号id */
	private final String gongZhongId;
	
	/** 关注状态 */
	private final int status;

	GongZhongAttentionTask(ApiProvider provider, Activity activity, Callback callback, String gongZhongId,
			int status) {
		super(activity, callback);
		this.provider = provider;
		this.gongZhongId = gongZhongId;
		// The status is stored as given; which values mean follow or unfollow is decided outside
		// this class.
		this.status = status;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/V2/GongZhong/GongZhongAttention",
				null,
				paramsFrom(gongZhongId, status));
		
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(String gongZhongId, int status) {
		Map<String, Object> params = new HashMap<String, Object>();
		// These keys are all lowercase, unlike the capitalised keys of the v4 tasks, and must
		// match what this endpoint reads.
		params.put("gongzhongid", gongZhongId);
		params.put("status", status);
		return params;
	}

}
