/*
 * Sends a group chat message by POSTing fields of a Chat entity to the V2 Chat SendGroupChat
 * endpoint. The reply is parsed into an EntityWrapper. paramsFrom decides which fields appear:
 * reference values go in only when non-null, several ints only when zero or above, and GroupId,
 * MsgType and Id are always added. So the request carries just the fields the Chat has set.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

/** 
 * 发送群聊天
 */
final class SendGroupChatTask extends ActivityTask {

	/** 所属的提供者  */
	final ApiProvider provider;
	
	/** 发送聊天实体参数  */
	private final Chat chat;

	SendGroupChatTask(ApiProvider provider, Activity activity,
			Callback callback, Chat chat) {
		super(activity, callback);
		this.provider = provider;
		// Only the reference is stored; the Chat is read later, when execute builds the map, so
		// changes made to it before then are sent.
		this.chat = chat;
	}
		
	@Override
	public final Object execute() {
		
		// 调用Api
		String json = provider.client.post(
				"http://api-test.example/API/V2/Chat/SendGroupChat",
				null,
				paramsFrom(chat));
		
		return new Gson().fromJson(json, EntityWrapper.class);
	}
	
	/**
	 * 将参数封装
	 * @param chat 发送聊天实体
	 * @return 请求参数
	 */
	private static Map<String, Object> paramsFrom(Chat chat) {
		// The chat is dereferenced right away, so a null Chat ends in a NullPointerException at
		// the first getter.
		Map<String, Object> params = new HashMap<String, Object>();
		
		if (chat.getUserId() != null) {
			params.put("UserId", chat.getUserId());
		}
		
		if (chat.getReceiverId() != null) {
			params.put("ReceiverId", chat.getReceiverId());
		}
		
		if (chat.getContent() != null) {
			params.put("Content", chat.getContent());
		}
		
		// Added with no check, so the GroupId key is present whatever its value.
		params.put("GroupId", chat.getGroupId());
		
		if (chat.getDevice() != null) {
			params.put("Device", chat.getDevice());
		}
		
		if (chat.getIcon() != null) {
			params.put("Icon", chat.getIcon());
		}
		
		// Always put, like GroupId and Id, even when other fields are left out.
		params.put("MsgType", chat.getMsgType());
		
		if (chat.getSender() != null) {
			params.put("Sender", chat.getSender());
		}
		
		if (chat.getSendTime() != null) {
			params.put("SendTime", chat.getSendTime());
		}
		
		params.put("Id", chat.getId());
		
		if (chat.getAPI_VERSION() != null) {
			params.put("API_VERSION", chat.getAPI_VERSION());
		}
		
		if (chat.getAttributeSeconds() != null) {
			params.put("AttributeSeconds", chat.getAttributeSeconds());
		}
		
		// A negative value leaves the key out: a CommentId of -1 is not sent, while 0 is sent as
		// CommentId=0. The same rule holds for ContentType, DbType, MsgId and Type.
		if (chat.getCommentId() >= 0) {
			params.put("CommentId", chat.getCommentId());
		}
		
		if (chat.getContentType() >= 0) {
			params.put("ContentType", chat.getContentType());
		}
		
		if (chat.getDbType() >= 0) {
			params.put("DbType", chat.getDbType());
		}
		
		if (chat.getGroupInfo() != null) {
			params.put("GroupInfo", chat.getGroupInfo());
		}
		
		if (chat.getHtmlString() != null) {
			params.put("HtmlString", chat.getHtmlString());
		}
		
		if (chat.getMsgId() >= 0) {
			params.put("MsgId", chat.getMsgId());
		}
		
		if (chat.getNickName() != null) {
			params.put("NickName", chat.getNickName());
		}
		
		if (chat.getToken() != null) {
			params.put("Token", chat.getToken());
		}
		
		if (chat.getType() >= 0) {
			params.put("Type", chat.getType());
		}
		
		// The map holds only the keys that passed their checks, so the receiving side must cope
		// with missing fields.
		return params;
		
	}

}
