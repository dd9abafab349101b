/*
 * Builds a parameter map from a Chat by copying each of its fields, posts it, and parses the reply
 * into an EntityWrapper. The field mapping is identical to SendFeedbackTask and only the request
 * path differs, so a change to one mapping usually belongs in both. Which fields appear depends on
 * their values, so two Chats can produce maps with different key sets.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;
import java.util.Map;

final class SendMessageTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final Chat chat;

    SendMessageTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, Chat chat) {
	super(activity, listener);
	m_DataProvider = _DataProvider;
	this.chat = chat;
    }

    @Override
    public final Object execute() {
	// only set values are sent; negative numbers mean "not set"
	Map<String, Object> params = new HashMap<String, Object>();
	if (chat.getUserId() != null)
	    params.put("UserId", chat.getUserId());
	if (chat.getReceiverId() != null)
	    params.put("ReceiverId", chat.getReceiverId());
	if (chat.getContent() != null)
	    params.put("Content", chat.getContent());
	// GroupId is put without any check, as are MsgType and Id further down, so these three keys
	// are always present whatever value they hold.
	params.put("GroupId", chat.getGroupId());
	if (chat.getDevice() != null)
	    params.put("Device", chat.getDevice());
	if (chat.getIcon() != null)
	    params.put("Icon", chat.getIcon());
	params.put("MsgType", chat.getMsgType());
	if (chat.getSender() != null)
	    params.put("Sender", chat.getSender());
	if (chat.getSendTime() != null)
	    params.put("SendTime", chat.getSendTime());
	params.put("Id", chat.getId());
	// Object fields are skipped only when null; an empty string still goes into the map.
	if (chat.getAPI_VERSION() != null)
	    params.put("API_VERSION", chat.getAPI_VERSION());
	if (chat.getAttributeSeconds() != null)
	    params.put("AttributeSeconds", chat.getAttributeSeconds());
	// Numeric fields use >= 0, so 0 is a real value. CommentId 0 is sent, while CommentId -1 is
	// left out, and the same holds for ContentType, DbType, MsgId and Type.
	if (chat.getCommentId() >= 0)
	    params.put("CommentId", chat.getCommentId());
	if (chat.getContentType() >= 0)
	    params.put("ContentType", chat.getContentType());
	if (chat.getDbType() >= 0)
	    params.put("DbType", chat.getDbType());
	if (chat.getGroupInfo() != null)
	    params.put("GroupInfo", chat.getGroupInfo());
	if (chat.getHtmlString() != null)
	    params.put("HtmlString", chat.getHtmlString());
	if (chat.getMsgId() >= 0)
	    params.put("MsgId", chat.getMsgId());
	if (chat.getNickName() != null)
	    params.put("NickName", chat.getNickName());
	if (chat.getToken() != null)
	    params.put("Token", chat.getToken());
	if (chat.getType() >= 0)
	    params.put("Type", chat.getType());
	// The map is a HashMap, so the order in which the client iterates the keys follows hashing,
	// not the order of the puts above.
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/Chat/SendMessage", null, params);
	return new Gson().fromJson(json, EntityWrapper.class);
    }
}
