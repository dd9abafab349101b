/*
 * Opens a detail screen for the tapped contact, choosing the target from the contact's result
 * value. A value of 0 goes to UserDetailForUnReg, while 1 and 2 go to
 * NearBuyHousePersonInfoActivity, and 2 also sets the addFriends extra. Any other value does
 * nothing.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final LookupContacts activity;
	
	ContactItemClickListener(LookupContacts owner) {
		activity = owner;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count header rows, so subtracting the header count maps a tap to the
		// adapter index; with one header, a tap at position 3 gives item 2.
		final int tmpPos = position - activity.contactList.getHeaderViewsCount();
		// The header row (the search box) holds no contact and opens nothing.
		if (tmpPos < 0) return;
		final UserDetail userDetail = (UserDetail) activity.contactAdapter.getItem(tmpPos);
		Intent intent = null;
		switch (userDetail.getResult()) {
		case 0:
			// 跳转到未注册页面
			intent = new Intent(activity, UserDetailForUnReg.class);
			intent.putExtra("UserDetail", userDetail);
			activity.startActivity(intent);
			break;
		case 1:
			// 跳转到已注册 + 已添加为好友
			userDetail.setDistance(-1);
			userDetail.setIsFriends(true);
			intent = new Intent(activity, NearBuyHousePersonInfoActivity.class);
			intent.putExtra("UserDetail", userDetail);
			intent.putExtra("title", "详细资料");
			activity.startActivity(intent);
			break;
		case 2:
			// 跳转到已注册+未添加好友
			userDetail.setDistance(-1);
			intent = new Intent(activity, NearBuyHousePersonInfoActivity.class);
			intent.putExtra("UserDetail", userDetail);
			intent.putExtra("title", "详细资料");
			intent.putExtra("addFriends", true);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
