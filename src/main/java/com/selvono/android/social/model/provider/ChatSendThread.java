package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserCustomer;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ProgressListener;

import org.json.JSONArray;

final class ChatSendThread extends Thread {
	private final Chat chat;
	private final String contentJson;
	private final int mediaType;
	private final Activity activity;
	private final ProgressListener callback;
	/**
	 * When false, the chat is still uploaded and added to pendingChats, but no hub call is made.
	 */
	private final boolean sendRemotely;
	private final String sessionId;
	private final Callback listener;

	/**
	 * Supplies pendingChats, hubProxy, context and updateChat, which this thread uses from its own
	 * thread.
	 */
	final ChatManager owner;

	ChatSendThread(final ChatManager manager, final Chat chat, final String contentJson, final int mediaType,
			final Activity activity, final ProgressListener callback, final boolean sendRemotely,
			final String sessionId, final Callback listener) {
		super();
		this.owner = manager;
		this.chat = chat;
		this.contentJson = contentJson;
		this.mediaType = mediaType;
		this.activity = activity;
		this.callback = callback;
		this.sendRemotely = sendRemotely;
		this.sessionId = sessionId;
		this.listener = listener;
	}

	@Override
	public void run() {
		String result = null;
		QiNiuImageUploader uploader = null;
		QiNiuEntity qiNiuEntity = null;
		UserCustomer userCustomer;
		String content;

		try {
			// Only a customer chat whose text contains "Content" is parsed as UserCustomer; any
			// other customer chat falls to the plain branch, which treats its text as the raw
			// content.
			if (this.chat.getIsCustomer() == 1
					&& contentJson.contains("Content")) {
				try {
					userCustomer = new Gson().fromJson(this.contentJson,
							UserCustomer.class);
					content = userCustomer.getContent();
					if (this.mediaType != 0) {
						if (!content.startsWith("http://")) {
							// media type 1 carries "path,width,height"
							if (this.mediaType == 1) {
								// Fewer than three parts or non-numeric sizes throw; the inner
								// catch passes that on, so the chat is not queued or sent and
								// the failure callback fires.
								String[] strarray = content.split(",");
								// Example: "/sdcard/a.jpg,640,480" gives path "/sdcard/a.jpg",
								// width 640 and height 480.
								content = strarray[0].toString();
								this.chat.setImageWidth(Integer
										.valueOf(strarray[1]));
								this.chat.setImageHeight(Integer
										.valueOf(strarray[2]));

								// upload image to qiniu
								uploader = new QiNiuImageUploader();
								qiNiuEntity = uploader.uploadImageAdaptive(
										this.activity, this.callback, content);
								if (qiNiuEntity != null) {
									result = qiNiuEntity.getMultimediaPath();
								} else {
									throw new RuntimeException("发送图片失败");
								}

								// The chat being sent gets the bare URL, while the stored copy
								// fetched by id gets the UserCustomer JSON holding that URL.
								this.chat.setContent(result);

								Chat curChat = ChatManager.queryChat(chat.getId());
								userCustomer.setContent(result);
								curChat.setContent(new Gson().toJson(userCustomer));
								
								owner.updateChat(curChat);
							}
							// Types 2 and 3 upload the whole content as one path, with no size
							// split, and leave the stored chat as it is.
							if (this.mediaType == 2
									|| this.mediaType == 3) {
								uploader = new QiNiuImageUploader();
								qiNiuEntity = uploader.uploadImageAdaptive(
										this.owner.context, this.callback,
										content);
								if (qiNiuEntity != null) {
									result = qiNiuEntity.getMultimediaPath();
								} else {
									// Inside the customer branch the inner catch passes this on
									// to the outer catch, as the plain branch's throw reaches
									// the outer catch.
									throw new RuntimeException("发送视频失败");
								}
								userCustomer.setContent(result);
								this.chat.setContent(new Gson()
										.toJson(userCustomer));
							}
						}
					}
				} catch (Exception e) {
					// pass the failure on to the outer catch
					throw new RuntimeException(e);
				}
			} else {
				if (this.mediaType != 0) {
					if (!contentJson.startsWith("http://")) {
						if (this.mediaType == 1) {
							// Same split as in the customer branch; here a short or non-numeric
							// value throws straight to the outer catch.
							String[] strarray = contentJson.split(",");
							content = strarray[0].toString(); 
							this.chat.setImageWidth(Integer.valueOf(strarray[1]));
							this.chat.setImageHeight(Integer.valueOf(strarray[2]));
							uploader = new QiNiuImageUploader();
							qiNiuEntity = uploader.uploadImageAdaptive(this.activity,
									this.callback, content);
							if (qiNiuEntity != null) {
								result = qiNiuEntity.getMultimediaPath();
							} else {
								throw new RuntimeException("发送图片失败");
							}

							this.chat.setContent(result);
							
							Chat curChat = ChatManager.queryChat(chat.getId());
							// The stored copy gets the bare URL, as there is no wrapper to keep.
							curChat.setContent(result);
							
							owner.updateChat(curChat);
						}

						if (this.mediaType == 2
								|| this.mediaType == 3) {
							uploader = new QiNiuImageUploader();
							qiNiuEntity = uploader.uploadImageAdaptive(this.owner.context,
									this.callback, contentJson);
							if (qiNiuEntity != null) {
								result = qiNiuEntity.getMultimediaPath();
							} else {
								throw new RuntimeException("发送视频失败");
							}
							this.chat.setContent(result);
						}
					}
				}
			}

			// This is reached only after any upload succeeds, so a failed upload leaves nothing
			// pending.
			this.owner.pendingChats.add(this.chat);

			if (this.sendRemotely) {
				final Gson gson = new Gson();
				// Brackets around the Gson output make a one-element JSON array, the form
				// hubProxy.invoke receives here.
				final String json = "[" + gson.toJson(this.chat) + "]";
				final JSONArray s = new JSONArray(json);
				this.owner.hubProxy.invoke(sessionId, s, new ChatSendCallback(this,
						this.chat, this.activity, this.listener));
			}
		} catch (Exception e) {
			// Upload, parse and hub errors all end here, and the failure callback runs on the
			// activity's UI thread.
			this.activity.runOnUiThread(new FailCallbackRunnable(this, this.listener));
		}
	}
}
