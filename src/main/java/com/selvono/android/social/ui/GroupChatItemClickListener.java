/*
 * Handles taps on the group chat contact list. After the headers, the first data row opens
 * SelectGroupChat. Any other row toggles that friend in selectedUsers and selectedAdapter unless
 * existingMembers already holds the user ID, and then asks the activity to redraw the row.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

/**
 * 好友列表项点击事件监听器
 * 
 */
final class GroupChatItemClickListener implements AdapterView.OnItemClickListener {
	private SelectContactsForGroupChat activity;

	GroupChatItemClickListener(SelectContactsForGroupChat activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int dataPos = position - activity.contactProvider.getHeaderCount();
		// The header row (the search box) holds no friend and picks nothing.
		if (dataPos < 0) return;
		
		// 如果是选择分组群聊
		if (dataPos == 0) {
			Intent intent = new Intent(activity, SelectGroupChat.class);
			activity.startActivity(intent);
			
			return;
		}
		
		// With one header, tapped position 1 opens SelectGroupChat and position 2 reads item 1.
		UserDetail user = (UserDetail) activity.contactAdapter.getItem(dataPos);
		if (activity.existingMembers.containsKey(user.getUserID())) {// 不可选的好友，不能选中
			return;
		} else if (activity.selectedUsers.containsKey(user.getUserID())) {// 移除选中好友
			activity.selectedUsers.remove(user.getUserID());
            activity.selectedAdapter.remove(user);
		} else {// 加入选中好友
			activity.selectedUsers.put(user.getUserID(), user);
            // Lands before the last entry, which stays at the end; an empty adapter would give
            // index -1.
            activity.selectedAdapter.insert(user, activity.selectedAdapter.getCount() - 1);
		}
		activity.refreshSelection(dataPos);
	}
}
