/*
 * Loads one chat notepad entry with a GET to the User GetChatNotepadDetail endpoint, using its
 * String id. The reply is parsed into NoteWrapper2.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.NoteWrapper2;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 根据标签Id查询标签详情
 */
final class GetChatNotepadDetailTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 聊天标签Id */
	private final String chatNotepadId;

	GetChatNotepadDetailTask(ApiProvider provider, Activity activity,
			Callback callback, String chatNotepadId) {
		super(activity, callback);
		this.provider = provider;
		this.chatNotepadId = chatNotepadId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.get(
				"http://api-test.example/API/v4/User/GetChatNotepadDetail",
				null,
				paramsFrom(chatNotepadId));
		
		// NoteWrapper2 is distinct from the NoteWrapper returned by the list task.
		return new Gson().fromJson(json, NoteWrapper2.class);
	}
	
	private static Map<String, Object> paramsFrom(String chatNotepadId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The id is sent as given, with no null check.
		params.put("ChatNotepadId", chatNotepadId);
		return params;
	}

}
