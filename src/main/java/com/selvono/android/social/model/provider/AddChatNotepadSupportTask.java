/*
 * Records a "support" on a chat notepad entry by POSTing sender, receiver, group and notepad id to
 * the User AddChatNotepadSupport endpoint, and parses the reply into an EntityWrapper. Every
 * request value is a String taken unchanged from the constructor.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 添加标签支持
 */
final class AddChatNotepadSupportTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 聊天标签的发送者 */
	private final String senderId;
	
	/** 聊天标签的接收者 */
	private final String receiverId;
	
	/** 群ID */
	private final String groupId;
	
	/** 聊天标签id */
	private final String chatNotepadId;

	AddChatNotepadSupportTask(ApiProvider provider,
			Activity activity, Callback callback, String senderId, 
			String receiverId, String groupId, String chatNotepadId) {
		super(activity, callback);
		this.provider = provider;
		this.senderId = senderId;
		this.receiverId = receiverId;
		this.groupId = groupId;
		this.chatNotepadId = chatNotepadId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/User/AddChatNotepadSupport",
				null,
				paramsFrom(senderId, receiverId, groupId, chatNotepadId));
		
		// The parsed EntityWrapper is returned as a plain Object; callers must cast it back.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	/**
	 * All four parameters are Strings, so the compiler cannot catch a wrong argument order. The
	 * call in execute lists them in the same order as the fields.
	 */
	private static Map<String, Object> paramsFrom(
			String senderId, String receiverId,
			String groupId, String chatNotepadId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SenderId", senderId);
		params.put("ReceiverId", receiverId);
		params.put("GroupId", groupId);
		// Unlike the comment task, the notepad id is sent as a String value under the same
		// ChatNotepadId key.
		params.put("ChatNotepadId", chatNotepadId);
		return params;
	}

}
