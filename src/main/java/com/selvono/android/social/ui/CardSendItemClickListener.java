/*
 * Toggles a friend's selection when a row of the contact list is tapped, skipping members of
 * groupUsers. It keeps selectedUsers (keyed by user ID) and selectedAdapter in step, then asks the
 * activity to redraw the row.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

/**
 * 好友列表项点击事件监听器
 * 
 */
final class CardSendItemClickListener implements AdapterView.OnItemClickListener {
	private SelectContactForCardSendActivity activity;

	CardSendItemClickListener(SelectContactForCardSendActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int dataPos = position - activity.contactProvider.getHeaderCount();
		// The header row (the search box) holds no friend and picks nothing.
		if (dataPos < 0) return;
		UserDetail user = (UserDetail) activity.contactAdapter.getItem(dataPos);
		if (activity.groupUsers.containsKey(user.getUserID())) {// 不可选的好友，不能选中
			return;
		} else if (activity.selectedUsers.containsKey(user.getUserID())) {// 移除选中好友
			activity.selectedUsers.remove(user.getUserID());
            activity.selectedAdapter.remove(user);
		} else {// 加入选中好友
			activity.selectedUsers.put(user.getUserID(), user);
            // Inserts before the last entry, so that entry stays at the end: with 3 items the user
            // goes to index 2. This needs at least one item already present.
            activity.selectedAdapter.insert(user, activity.selectedAdapter.getCount() - 1);
		}
		activity.refreshSelection(dataPos);
	}
}
