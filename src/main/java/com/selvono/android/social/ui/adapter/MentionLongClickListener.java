/*
 * Adds a mention of the long-pressed message's sender to the chat input field.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.selvono.android.social.ui.entity.ChatEntity;

final class MentionLongClickListener implements OnLongClickListener {

	final ChatAdapter adapter;

	MentionLongClickListener(ChatAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	final public boolean onLongClick(View v) {

		// Nothing happens when there is no input field or the sender has no nickname; otherwise
		// "@nickname " is appended to the current text.
		if (adapter.inputField != null) {
			ChatEntity entity = (ChatEntity)v.getTag();
			if (entity.getNickName() != null)
				adapter.inputField.setText(adapter.inputField.getText()
						+ "@"
						+ entity.getNickName()
						+ " ");
		}
		// The long press is always consumed.
		return true;

	}
}
