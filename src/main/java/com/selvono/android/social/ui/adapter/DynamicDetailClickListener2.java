/*
 * Opens DynamicDetailActivity for the chat at the captured position, passing its dynamic id and a
 * type of 102.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.DynamicDetailActivity;

final class DynamicDetailClickListener2 implements View.OnClickListener
{
	DynamicDetailClickListener2(ChatAdapter2 adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	final ChatAdapter2 adapter;
	private final int position;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, DynamicDetailActivity.class);
		// The position is read at tap time, so the chats list must still hold an entry at that
		// index.
		intent.putExtra("dynamicId", this.adapter.chats.get(this.position).getDynamicId());
		intent.putExtra("type", 102);
		// The adapter's context may not be an Activity, and starting an activity from a
		// non-Activity context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.adapter.context.startActivity(intent);
	}
}
