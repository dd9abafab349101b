/*
 * Shows one more cached say-hello chat each time message 100 arrives, for example from
 * NearSayHelloListRefreshThread. Each pass re-reads the chats from the cache store and sets a new
 * adapter over the first count of them.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.adapter.ChatListAdapter2;

import java.util.ArrayList;

final class NearSayHelloListHandler extends Handler {
	
	final NearSayHelloListActivity activity;

	NearSayHelloListHandler(final NearSayHelloListActivity activity) {
		 this.activity = activity;
	}
	
	 @Override
	 public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 100:
			// The count grows by one per message: count 3 becomes 4, and with 5 cached chats
			// subList(0, 4) shows four while the footer stays.
			activity.count = activity.count + 1;
			//从缓存中获取到数据
			activity.greetings = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM_SAY_HELLO");
			// With no cached chats an empty list is stored, the empty view replaces the list and
			// clearing is disabled. The break skips the adapter rebuild.
			if (activity.greetings == null) {
				activity.greetings = new ArrayList<Chat>();
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
				activity.clearView.setEnabled(false);
				break;
			}
			//数据已全部加载，移除footerView
			if (activity.greetings.size() <= activity.count) {
				activity.count = activity.greetings.size();
				activity.listView.removeFooterView(activity.footerView);
			}
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			//适配器，分页
			activity.adapter = new ChatListAdapter2(
					activity.getApplicationContext(), activity.greetings
							.subList(0, activity.count), activity);
			activity.listView.setAdapter(activity.adapter);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
