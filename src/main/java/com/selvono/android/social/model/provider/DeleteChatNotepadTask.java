/*
 * Deletes a chat notepad entry by POSTing its String id to the User DeleteChatNotepad endpoint and
 * parsing the reply into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 删除标签
 */
final class DeleteChatNotepadTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 标签id */
	private final String chatNotepadId;

	DeleteChatNotepadTask(ApiProvider provider, Activity activity,
			Callback callback, String chatNotepadId) {
		super(activity, callback);
		this.provider = provider;
		this.chatNotepadId = chatNotepadId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/User/DeleteChatNotepad",
				null,
				paramsFrom(chatNotepadId));
		
		// The result is the generic wrapper, so callers only get back what EntityWrapper models.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(String chatNotepadId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// This is the same key and value type used by the cancel-support and detail tasks for the
		// notepad id.
		params.put("ChatNotepadId", chatNotepadId);
		return params;
	}

}
