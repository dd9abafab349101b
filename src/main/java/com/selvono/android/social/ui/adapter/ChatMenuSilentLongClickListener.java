/*
 * Opens the adapter's item menu for the long-pressed message, using the holder it was built with.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.selvono.android.social.ui.entity.ChatEntity;

final class ChatMenuSilentLongClickListener implements OnLongClickListener {

	final ChatAdapter adapter;
	private final ChatViewHolder holder;
	
	ChatMenuSilentLongClickListener(ChatAdapter adapter,
			ChatViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	final public boolean onLongClick(View v) {

		ChatEntity entity = (ChatEntity)v.getTag();
		adapter.showItemMenu(this.holder, entity);

		// Returning false leaves the long press unconsumed, so the view's own handling, such as a
		// click, may still follow.
		return false;
	}


}
