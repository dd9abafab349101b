/*
 * Completes a not-interested request for one news row: the entity is captured from the adapter's
 * list when the callback is created. On success it is removed; on failure a toast shows the
 * message.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class NotInterestedCallback implements Callback {
	
	final NotInterestedClickListener parent;
	
	/**
	 * Declared as Object so the later remove call resolves to remove(Object), matching by equals
	 * rather than by index.
	 */
	private final Object item;
	

	NotInterestedCallback(final NotInterestedClickListener parent, final int position) {
		this.parent = parent;
		this.item = parent.parent.adapter.items.get(position);
	}
	
	@Override
	public void onSucceed(Object resultObj) {
		// Removes the item captured when the request was made, then refreshes the list.
		parent.parent.adapter.items.remove(item);
		parent.parent.adapter.notifyDataSetChanged();
		
        MessageDialogs.showMessage(parent.parent.adapter.context, "已设置该条资讯不感兴趣");
	}
	
	@Override
	public void onFail(String failMessage) {
		Toast.makeText(parent.parent.adapter.context, failMessage, Toast.LENGTH_SHORT).show();
	}
}
