/*
 * Lists cached chats in a ChatAdapter2 and lets the list be rebuilt from outside the activity.
 * onCreate stores the list view, chats, adapter and this activity in static fields. refreshList
 * and MessageUpdateReceiver replace these with a fresh adapter over newly loaded chats. Leaving
 * through the back key nulls listView, after which the receiver ignores updates.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.adapter.ChatAdapter2;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class MessageHintListActivity extends BaseActivity implements View.OnClickListener {
	
	public static ListView listView =null;
	static ChatAdapter2 adapter =null;
	static ArrayList<Chat>chats =null;
	private  TextView backButton = null;
	private TextView titleView = null;
	private static Activity hostActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_hint_list);
		this.backButton = (TextView) findViewById(R.id.btn_back);
		this.titleView = (TextView) findViewById(R.id.head_text);
		
		backButton.setText(this.getResources().getString(R.string.button_return));
		titleView.setText(this.getResources().getString(R.string.message_hint));
		titleView.setVisibility(TextView.VISIBLE);
		backButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.lv_message_hint);
		// A null result from the cache store becomes an empty list, so the adapter always gets a
		// list.
		chats = (ArrayList<Chat>)ModelManager.getInstance().getCacheStore().getChatList(7000000);
		if(chats==null){
			chats = new ArrayList<Chat>();
		}
		adapter = new ChatAdapter2(this.getApplicationContext(), chats);
		listView.setAdapter(adapter);
		// refreshList uses this activity as the context for the adapters it creates.
		hostActivity = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered here, so any click closes the screen with a
		// push-right animation.
		this.finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	@Override
	public void onBackPressed() {
		// Cleared first so MessageUpdateReceiver stops rebuilding the list once the screen is
		// leaving.
		listView=null;
	    finish();  
	    super.onBackPressed();
	    UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	public static void refreshList() {
		// Does nothing until onCreate has set chats and adapter. After that it replaces the
		// adapter rather than changing the old one.
		if(chats!=null&&adapter!=null){
			chats = (ArrayList<Chat>) ModelManager.getInstance().getCacheStore().getChatList(7000000);
			adapter = new ChatAdapter2(hostActivity, chats);
			listView.setAdapter(adapter);
		}
	}

	public static class MessageUpdateReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Acts only for the "ACTION_NAME_IM" action and only while listView is set. It
			// rebuilds the adapter using the receiver's context.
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
}
