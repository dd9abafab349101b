package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.ChatFullScreenActivity;
import com.selvono.android.social.ui.entity.ChatEntity;

final class ChatImageDoubleTapListener implements OnClickListener {

	final ChatAdapter adapter;

	ChatImageDoubleTapListener(
			ChatAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	final public void onClick(View v) {
		ChatEntity item = (ChatEntity)v.getTag();
		// unreadCount holds the id of the last tapped image; a tap on a new image records its
		// id and time, and a later tap within 1000 ms of lastClickTime opens full screen.
		if (item.getId() == adapter.unreadCount) {
			if (System.currentTimeMillis() - adapter.lastClickTime < 1000L) {
				// 双击全屏查看
				ChatFullScreenActivity.start(adapter.activity, item.getMessageInfo());
			} else
				adapter.lastClickTime = System.currentTimeMillis();

		} else {
			adapter.unreadCount = item.getId();
			adapter.lastClickTime = System.currentTimeMillis();
		}

	}

	
}
