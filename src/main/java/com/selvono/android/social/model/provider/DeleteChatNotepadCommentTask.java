/*
 * Deletes a chat notepad comment by POSTing its id to the User DeleteChatNotepadComment endpoint.
 * The reply is parsed into an EntityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 删除标签评论
 */
final class DeleteChatNotepadCommentTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 评论id */
	private final String commentId;

	DeleteChatNotepadCommentTask(ApiProvider provider, Activity activity,
			Callback callback, String commentId) {
		super(activity, callback);
		this.provider = provider;
		this.commentId = commentId;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/v4/User/DeleteChatNotepadComment",
				null,
				paramsFrom(commentId));
		
		// The same EntityWrapper type is returned by the other notepad delete and update tasks.
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	private static Map<String, Object> paramsFrom(String commentId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The comment id is kept as a String here, while the add-comment task passes its reference
		// id as an int.
		params.put("CommentId", commentId);
		return params;
	}

}
