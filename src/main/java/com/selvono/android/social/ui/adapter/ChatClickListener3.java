/*
 * Deletes the tapped row's Chat, taken from the view's tag, from the model's cache store, then
 * asks MessageHintListActivity to refresh its list.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.MessageHintListActivity;

final class ChatClickListener3 implements View.OnClickListener
{

	ChatClickListener3(ChatAdapter2 adapter) {
		this.adapter = adapter;
	}

	final ChatAdapter2 adapter;

	@Override
	public final void onClick(View view) {
		Chat chat = (Chat) view.getTag();
		ModelManager.getInstance().getCacheStore().deleteChat(chat);
		MessageHintListActivity.refreshList();
	}
}
