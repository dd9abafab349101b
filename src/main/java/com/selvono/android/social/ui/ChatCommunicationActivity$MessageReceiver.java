package com.selvono.android.social.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;

import com.google.myjson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserCustomer;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.ActivityUtils;
import com.selvono.android.social.ui.utils.AppUtils;

import java.util.ArrayList;

public class ChatCommunicationActivity$MessageReceiver extends BroadcastReceiver{
	
	final ChatCommunicationActivity activity;

	public ChatCommunicationActivity$MessageReceiver(
			ChatCommunicationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ACTION_NAME_CUSTOMER")) {
			Chat chat = ((Chat) intent
					.getSerializableExtra("EXTRA_CHAT"));
			if (chat.getIsCustomer() == 1 && chat.getContent().contains("Content")) {
				try {
					// 客服消息的content为UserCustomer的json，取出其中的内容
					UserCustomer userCustomer = new Gson()
							.fromJson(chat.getContent(), UserCustomer.class);
					chat.setContent(userCustomer.getContent());
				} catch (Exception e) {
				}
			}
			View itemViewOther = LayoutInflater.from(context).inflate(
					R.layout.chat_item_content_textdata_other, null);
			/* >>>>>>>>>> 顾客咨询代码start >>>>>>>>>>> */
			if (5 == chat.getMsgType()) {
				if (activity.groupChatId == chat.getGroupId()) {
					ChatEntity getChatEntity = new ChatEntity();
					getChatEntity.setView(itemViewOther);
					// 1为用于客服模块
					getChatEntity.setIsCustomer(1);
					getChatEntity.setMessageInfo(chat.getContent());
					getChatEntity.setUid(chat.getSenderId());
					getChatEntity.setNickName(chat.getNickName());
					getChatEntity.setContentType(chat.getContentType());
					getChatEntity.setId(chat.getId());
					getChatEntity.setChat(chat);
					if (activity.lastMessageTime != null) {
						getChatEntity.setSendTime(ActivityUtils.senderTime(
								chat.getSendTime(), activity.lastMessageTime));
					} else {
						getChatEntity.setSendTime(ActivityUtils
								.fristDataTime(chat.getSendTime()));
					}
					// 保存最后一条，用于显示与后续消息显示时间的比较
					activity.lastMessageTime = chat.getSendTime();
					getChatEntity.setChatIconUri(chat.getIcon());
					getChatEntity.setStatus(2);
					// 保证此对象非空
					if(activity.chatEntities != null)
					{
						activity.chatEntities.add(getChatEntity);
					}
					// 保证此对象非空
					if(activity.chatAdapter != null)
					{
						activity.chatAdapter.notifyDataSetChanged();
					}
					ModelManager.getInstance().getCacheStore()
							.markSessionRead(chat.getSessionId());
					if (activity.groupChatId != 0
							&& (new AppPreferences(context)
									.getValue(activity.groupChatId + "hint") == null || new AppPreferences(
									context)
									.getValue(activity.groupChatId + "hint")
									.equals("no"))) {
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
						vibrator.vibrate(pattern, -1);
						AppUtils.sender.put(chat.getGroupId() + "",
								System.currentTimeMillis());
					} else if (activity.sessionId != 0
							&& (new AppPreferences(context)
									.getValue(activity.sessionId + "hint") == null || new AppPreferences(
									context)
									.getValue(activity.sessionId + "hint")
									.equals("no"))) {
						Vibrator vibrator = (Vibrator) context
								.getSystemService(Context.VIBRATOR_SERVICE);
						long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
						vibrator.vibrate(pattern, -1);
						AppUtils.sender.put(chat.getSenderId(),
								System.currentTimeMillis());
					}

					// 根据内容显示特效
					activity.lastInputText = chat.getContent();
					if (activity.lastInputText.contains("生日快乐")
							|| activity.lastInputText.toLowerCase().contains(
									"happy birthday")) {
						activity.showEffect(R.drawable.sweet);
					} else if (activity.lastInputText.contains("新年快乐")
							|| activity.lastInputText.toLowerCase().contains(
									"happy new year")) {
						activity.showEffect(R.drawable.firework);
					} else if (activity.lastInputText.contains("么么哒")) {
						activity.showEffect(R.drawable.kiss);
					} else if (activity.lastInputText.toLowerCase().contains(
							"cheers")) {
						activity.showEffect(R.drawable.beer_style_1);
					} else if (activity.lastInputText.contains("想你了")
							|| activity.lastInputText.toLowerCase().contains(
									"miss you")) {
						activity.showEffect(R.drawable.heart);
					}

					// 清除通知栏中的通知
					NotificationManager mNotifyMgr = (NotificationManager) activity
							.getSystemService(Context.NOTIFICATION_SERVICE);
					mNotifyMgr.cancelAll();
				}
			}
			ChatCommunicationActivity.titleView.setText(activity.chatNickName);
			/* >>>>>>>>>> 顾客咨询代码end >>>>>>>>>>> */
		} else if (intent.getAction().equals("ACTION_NAME_IM")) {
			Chat chat = ((Chat) intent
					.getSerializableExtra("EXTRA_CHAT"));
			View itemViewOther = LayoutInflater.from(context).inflate(
					R.layout.chat_item_content_textdata_other, null);
			if (chat.getContentType() == 10004) {
				if (ModelManager.getInstance().getNoticeStore()
						.getGroup(activity.groupChatId) != null) {
					ChatCommunicationActivity.titleView.setText(ModelManager.getInstance()
							.getNoticeStore().getGroup(activity.groupChatId)
							.getGroupName()
							+ "("
							+ ModelManager.getInstance().getNoticeStore()
									.getGroup(activity.groupChatId).getGroupUsers()
									.size() + ")");
				}
			}

			// 普通聊天信息或者群聊信息
			if (chat.getMsgType() == 0
					&& activity.userId != null
					&& activity.userId.equals(chat.getSenderId())
					&& activity.groupChatId == chat.getGroupId() 
					|| chat.getMsgType() == 0
					&& activity.groupChatId != 0
					&& activity.groupChatId == chat.getGroupId()) {

				ChatEntity getChatEntity = new ChatEntity();
				getChatEntity.setView(itemViewOther);
				getChatEntity.setMessageInfo(chat.getContent());
				getChatEntity.setUid(chat.getSenderId());
				getChatEntity.setNickName(chat.getNickName());
				getChatEntity.setContentType(chat.getContentType());
				getChatEntity.setId(chat.getId());
				getChatEntity.setChat(chat);
				if (activity.lastMessageTime != null) {
					getChatEntity.setSendTime(ActivityUtils.senderTime(
							chat.getSendTime(), activity.lastMessageTime));
				} else {
					getChatEntity.setSendTime(ActivityUtils
							.fristDataTime(chat.getSendTime()));
				}

				// 保存最后一条，用于显示与后续消息显示时间的比较
				activity.lastMessageTime = chat.getSendTime();
				getChatEntity.setChatIconUri(chat.getIcon());
				getChatEntity.setStatus(2);
				if(activity.chatEntities != null)
				{
					activity.chatEntities.add(getChatEntity);
				}
				if(activity.chatAdapter != null)
				{
					activity.chatAdapter.notifyDataSetChanged();
				}
				ModelManager.getInstance().getCacheStore()
						.markSessionRead(chat.getSessionId());
				if (activity.groupChatId != 0
						&& (new AppPreferences(context).getValue(activity.groupChatId
								+ "hint") == null || new AppPreferences(context)
								.getValue(activity.groupChatId + "hint").equals("no"))) {
					// 调用系统振动
					Vibrator vibrator = (Vibrator) context
							.getSystemService(Context.VIBRATOR_SERVICE);
					long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
					vibrator.vibrate(pattern, -1);
					AppUtils.sender.put(chat.getGroupId() + "",
							System.currentTimeMillis());
				} else if (activity.sessionId != 0
						&& (new AppPreferences(context)
								.getValue(activity.sessionId + "hint") == null || new AppPreferences(
								context)
								.getValue(activity.sessionId + "hint").equals("no"))) {
					Vibrator vibrator = (Vibrator) context
							.getSystemService(Context.VIBRATOR_SERVICE);
					long[] pattern = { 50, 300, 50, 200 }; // OFF/ON/OFF/ON
					vibrator.vibrate(pattern, -1);
					AppUtils.sender.put(chat.getSenderId(),
							System.currentTimeMillis());
				}
				// 根据内容显示特效
				activity.lastInputText = chat.getContent();
				if (activity.lastInputText.contains("生日快乐")
						|| activity.lastInputText.toLowerCase().contains(
								"happy birthday")) {
					activity.showEffect(R.drawable.sweet);
				} else if (activity.lastInputText.contains("新年快乐")
						|| activity.lastInputText.toLowerCase().contains(
								"happy new year")) {
					activity.showEffect(R.drawable.firework);
				} else if (activity.lastInputText.contains("么么哒")) {
					activity.showEffect(R.drawable.kiss);
				} else if (activity.lastInputText.toLowerCase().contains(
						"cheers")) {
					activity.showEffect(R.drawable.beer_style_1);
				} else if (activity.lastInputText.contains("想你了")
						|| activity.lastInputText.toLowerCase().contains(
								"miss you")) {
					activity.showEffect(R.drawable.heart);
				}
			}
			// 手机界面刷新
			else if (chat.getMsgType() == 1
					&& ChatCommunicationActivity.messageList != null && activity.chatAdapter != null) {
				activity.chatAdapter.notifyDataSetChanged();
				ChatEntity getChatEntity = new ChatEntity();
				getChatEntity.setView(itemViewOther);
				getChatEntity.setMessageInfo(chat.getContent());
				getChatEntity.setUid(chat.getSenderId());
				getChatEntity.setNickName(chat.getNickName());
				getChatEntity.setContentType(chat.getContentType());
				getChatEntity.setId(chat.getId());
				getChatEntity.setChat(chat);
				if (activity.lastMessageTime != null) {
					getChatEntity.setSendTime(ActivityUtils.senderTime(
							chat.getSendTime(), activity.lastMessageTime));
				} else {
					getChatEntity.setSendTime(ActivityUtils
							.fristDataTime(chat.getSendTime()));
				}
				// 保存最后一条，用于显示与后续消息显示时间的比较
				activity.lastMessageTime = chat.getSendTime();
				getChatEntity.setChatIconUri(chat.getIcon());
				getChatEntity.setStatus(2);
				activity.chatEntities.add(getChatEntity);
				activity.chatAdapter.notifyDataSetChanged();
				ModelManager.getInstance().getCacheStore()
						.markSessionRead(chat.getSessionId());
			}

			// 清除通知栏中的通知
			NotificationManager mNotifyMgr = (NotificationManager) activity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotifyMgr.cancelAll();

		} else if (intent.getAction().equals(
				"ACTION_NAME_IM_DISCONNECT")) {
			// 网络断开时，将发送失败的消息状态置为3，有网络时尝试重发
			ArrayList<Chat> sendList = (ArrayList<Chat>) intent
					.getSerializableExtra("sendList");
			for (ChatEntity entity : activity.chatEntities) {
				for (Chat c : sendList) {
					if (entity.getId() == c.getId()) {
						entity.setStatus(3);
						if (NetworkUtils.isNetworkAvailable(context) && c != null
								&& c.getReceiverId() != null) {
							if (!c.getReceiverId().equals("0")) {
								// >>>>>>>>>>>顾客咨询代码Start>>>>>>>>>>
								if (activity.groupChatId != 0) {
									activity.resendToCustomer(activity,
											c, entity);
								} else {
									activity.resendToGroup(activity, c,
											entity);

								}// >>>>>>>>>>>顾客咨询代码End>>>>>>>>>>
							} else {
								activity.resendMessage(activity, c,
										entity);

							}
						} else {
							activity.chatAdapter.notifyDataSetChanged();
						}
						break;
					}
				}
			}
		}
	}

}
