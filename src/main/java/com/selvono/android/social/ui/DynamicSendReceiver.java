/*
 * Merges a just-posted dynamic into the owners-say list when the action is "SEND_MESSAGE_SUCCESS".
 * The dynamic belongs to this screen when its loupanId matches or its loupan name equals the title
 * text. It is matched to an existing item by errorID; the match gets the new id, date and post
 * state, and with no match it is inserted at the head. Its comment and support lists are made
 * non-null before the adapter is notified.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;

import java.util.ArrayList;

final class DynamicSendReceiver extends BroadcastReceiver {
	final HouseDetailTheOwnersSayActivity activity;

	DynamicSendReceiver(HouseDetailTheOwnersSayActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Broadcasts that arrive before the list and adapter exist are ignored.
		if (activity.dynamicList == null || activity.trendsAdapter == null) {
			return;
		}
		if (action.equals("SEND_MESSAGE_SUCCESS")) {
			Dynamic dynamic = (Dynamic) intent.getSerializableExtra("data");
			// && binds tighter than ||, so this reads as an id match, or a non-null name equal to
			// the title.
			if (dynamic.getLoupanId() == activity.loupanId
					|| dynamic.getLoupanName() != null
					&& dynamic.getLoupanName().equals(
							activity.titleText.getText())) {

				Dynamic dynamic2 = null;
				for (Dynamic newdynamic : activity.dynamicList) {
					// Items are matched by errorID, not dynamicId, and only the first match is
					// updated.
					if (newdynamic.getErrorID() == dynamic.getErrorID()) {
						dynamic2 = newdynamic;
						break;
					}
				}
				// 在列表中找不到，添加至首位
				if (dynamic2 == null) {
					if (dynamic.getDynamicComments() == null) {
						dynamic.setDynamicComments(new ArrayList<Comment>());
					}
					if (dynamic.getDynamicSupports() == null) {
						dynamic.setDynamicSupports(new ArrayList<User>());
					}
					activity.dynamicList.addFirst(dynamic);
				} else {
					dynamic2.setDynamicId(dynamic.getDynamicId());
					dynamic2.setErrorID(dynamic.getErrorID());
					dynamic2.setAddDate(dynamic.getAddDate());
					dynamic2.setPostState(dynamic.getPostState());
					if (dynamic2.getDynamicComments() == null) {
						dynamic2.setDynamicComments(new ArrayList<Comment>());
					}
					if (dynamic2.getDynamicSupports() == null) {
						dynamic2.setDynamicSupports(new ArrayList<User>());
					}
				}
				activity.trendsAdapter.notifyDataSetChanged();
			}
		}
	}
}
