/*
 * Lists chat notepad entries for a sender, receiver and group with a GET to the User
 * GetChatNotepadList endpoint, asking for one page of results. The reply is parsed into a
 * NoteWrapper. The page index is not a constructor argument, so every instance asks for the same
 * page.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.NoteWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 查询聊天标签列表
 */
final class GetChatNotepadListTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 发送者Id */
	private final String senderId;
	
	/** 接收者Id */
	private final String receiverId;
	
	/** 群Id */
	private final String groupId;

	/** 第几页 */
	private final int pageIndex;
	
	/** 页大小 */
	private final int pageSize;

	GetChatNotepadListTask(ApiProvider provider, Activity activity,
			Callback callback, String senderId, String receiverId, String groupId, int pageSize) {
		super(activity, callback);
		this.provider = provider;
		this.senderId = senderId;
		this.receiverId = receiverId;
		this.groupId = groupId;
		// The index is fixed to 1, so this task can only request the first page. For example,
		// pageSize 20 sends PageIndex=1 and PageSize=20. Fetching later pages needs another
		// constructor or task.
		this.pageIndex = 1;
		this.pageSize = pageSize;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.get(
				"http://api-test.example/API/v4/User/GetChatNotepadList",
				null,
				paramsFrom(senderId, receiverId, groupId, pageIndex, pageSize));
		
		// The NoteWrapper list type differs from the NoteWrapper2 of the detail task.
		return new Gson().fromJson(json, NoteWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(String senderId, String receiverId,
			String groupId, int pageIndex, int pageSize) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SenderId", senderId);
		params.put("ReceiverId", receiverId);
		params.put("GroupId", groupId);
		// Both ints are autoboxed; pageSize is not checked, so 0 or a negative size is sent
		// unchanged.
		params.put("PageIndex", pageIndex);
		params.put("PageSize", pageSize);
		return params;
	}

}
