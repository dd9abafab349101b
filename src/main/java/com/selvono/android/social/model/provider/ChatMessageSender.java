/*
 * Sends one chat message on its own thread. If the message carries media and its path is not
 * already an http URL, the media is uploaded first and the chat's content is replaced by the
 * returned URL. The chat is then queued in the manager's pendingChats and, when shouldSend is set,
 * sent through hubProxy under sendTag. Any exception, including a null path for a media type, ends
 * in a FailureNotifier posted to the activity's UI thread.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ProgressListener;

import org.json.JSONArray;

final class ChatMessageSender extends Thread {
	final ChatManager chatManager;
	private final Chat chat;
	private final int mediaType;
	private final boolean shouldSend;
	private final String mediaPath;
	private final String sendTag;
	private final Callback callback;
	private final ProgressListener uploader;
	private final Activity activity;

	ChatMessageSender(ChatManager chatManager, int mediaType,
			String mediaLocalPath, Chat chat,
			Activity activity, ProgressListener uploader,
			boolean shouldSend, String sendTag,
			Callback callback) {
		this.chatManager = chatManager;
		this.mediaType = mediaType;
		this.mediaPath = mediaLocalPath;
		this.chat = chat;
		this.activity = activity;
		this.uploader = uploader;
		this.shouldSend = shouldSend;
		this.sendTag = sendTag;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {

			// mediaType如果为0则为纯文本信息，直接发送
			if (mediaType != 0
					&& !mediaPath.startsWith("http://")) {
				
				// 上传图片
				if (mediaType == 1) {

					// 图片路径格式为：路径,宽度,高度
					String[] paths = mediaPath.split(",");
					// With "/sdcard/a.jpg,640,480", imagePath is "/sdcard/a.jpg", width is 640 and
					// height is 480. Fewer than three parts throws into the catch below.
					String imagePath = paths[0].toString();
					chat.setImageWidth(Integer.valueOf(paths[1]));
					chat.setImageHeight(Integer.valueOf(paths[2]));

					// 上传图片
					QiNiuEntity qiNiuentity = new QiNiuImageUploader()
							.uploadImageAdaptive(activity, uploader, imagePath);
					String url = null;
					if (qiNiuentity != null) {
						url = qiNiuentity.getMultimediaPath();
					} else {
						throw new RuntimeException("发送图片失败");
					}

					chat.setContent(url); // 更新消息内容为七牛返回的地址

					// 更新内存缓存
					Chat existedChat = ChatManager.queryChat(chat.getId());
					// Only image uploads touch the stored copy from queryChat; types 2 and 3
					// change just this chat object.
					existedChat.setContent(url);
					chatManager.updateChat(existedChat);
				}
				
				// 上传多媒体文件
				if (mediaType == 2
						|| mediaType == 3) {

					QiNiuEntity qiNiuentity = new QiNiuImageUploader()
							.uploadImageAdaptive(chatManager.context, uploader,
									mediaPath);

					String url = null;
					if (qiNiuentity != null) {
						url = qiNiuentity.getMultimediaPath();
						chat.setContent(url);
					} else {
						throw new RuntimeException("发送视频失败");
					}
					
				}
			}
			// The chat is queued as pending even when shouldSend is false.
			chatManager.pendingChats.add(chat);
			if (shouldSend) {
				// The chat goes out as a one-element JSON array, and ChatDispatcher is handed this
				// sender, the chat and the callback to handle the hub's reply.
				String tempChat = "[" + new Gson().toJson(chat) + "]";
				
				JSONArray json = new JSONArray(tempChat);
				chatManager.hubProxy.invoke(sendTag, json, new ChatDispatcher(
						this, chat, this.activity, callback));

			}
		} catch (Exception e) {
			// activity must be non-null here, or the failure report itself throws on this worker
			// thread.
			activity.runOnUiThread(new FailureNotifier(this, callback));
		}
	}

}
