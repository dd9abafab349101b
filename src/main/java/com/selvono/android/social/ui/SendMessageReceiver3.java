/*
 * Broadcast receiver that merges a successfully sent dynamic into UserTrendsActivity's list. It
 * ignores broadcasts until the activity's dynamics list exists, and it handles only the
 * SEND_MESSAGE_SUCCESS action, reading the posted Dynamic from the "data" extra. A matching entry
 * is updated in place; otherwise the new entry is inserted, and the adapter then redraws.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;

import java.util.ArrayList;

/**
 * 发送信息,用于广播动作的响应
 */
final class SendMessageReceiver3 extends BroadcastReceiver {
	final UserTrendsActivity activity;

	SendMessageReceiver3(UserTrendsActivity act) {
		activity = act;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (activity.dynamics != null) {
			if (action.equals("SEND_MESSAGE_SUCCESS")) {
				Dynamic headDynamic = activity.dynamics.getFirst();
				Dynamic newDynamic = (Dynamic) intent.getSerializableExtra("data");
				Dynamic targetDynamic = null;
				for (Dynamic dynamic : activity.dynamics) {
					// Entries are matched by error ID, and the first match wins.
					if (dynamic.getErrorID() == newDynamic.getErrorID()) {
						targetDynamic = dynamic;
						break;
					}
				}
				if (targetDynamic == null) {
					if (newDynamic.getDynamicComments() == null) {
						newDynamic.setDynamicComments(new ArrayList<Comment>());
					}
					if (newDynamic.getDynamicSupports() == null) {
						newDynamic.setDynamicSupports(new ArrayList<User>());
					}
					// The new entry goes in after the head entry. With [H, A, B], the head is
					// removed, the new N is added first, then H is put back, giving [H, N, A, B].
					// Null comment and support lists are replaced with empty ones first, so later
					// code always finds a list.
					activity.dynamics.removeFirst();
					activity.dynamics.addFirst(newDynamic);
					activity.dynamics.addFirst(headDynamic);
				} else {
					// Only the ID, error ID, add date and post state are copied. Every other field
					// of the existing entry stays as it was, and null lists are again replaced
					// with empty ones.
					targetDynamic.setDynamicId(newDynamic.getDynamicId());
					targetDynamic.setErrorID(newDynamic.getErrorID());
					targetDynamic.setAddDate(newDynamic.getAddDate());
					targetDynamic.setPostState(newDynamic.getPostState());
					if (targetDynamic.getDynamicComments() == null) {
						targetDynamic.setDynamicComments(new ArrayList<Comment>());
					}
					if (targetDynamic.getDynamicSupports() == null) {
						targetDynamic.setDynamicSupports(new ArrayList<User>());
					}
				}
				activity.trendsAdapter.notifyDataSetChanged();
			}
		}
	}
}
