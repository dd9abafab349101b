package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.adapter.ChatAdapter2;

import java.util.ArrayList;

public class MessageHintListActivity$MessageUpdateReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("ACTION_NAME_IM")&&MessageHintListActivity.listView!=null){
			MessageHintListActivity.chats = (ArrayList<Chat>) ModelManager.getInstance().getCacheStore().getChatList(7000000);
			if(MessageHintListActivity.chats==null){
				MessageHintListActivity.chats = new ArrayList<Chat>();
			}
			MessageHintListActivity.adapter = new ChatAdapter2(context, MessageHintListActivity.chats);
			MessageHintListActivity.listView.setAdapter(MessageHintListActivity.adapter);
			MessageHintListActivity.adapter.notifyDataSetChanged();
		}
	}

}
