/*
 * Merges a dynamic the user has just posted into NearbyActivity's list when a SEND_MESSAGE_SUCCESS
 * broadcast arrives. The entry is matched by error id. A match is updated in place with the
 * dynamic id, error id, date and post state; otherwise the dynamic is inserted at the head. Either
 * way its comment and support lists end up non-null, so callbacks that later add to them find a
 * list.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;

import java.util.ArrayList;

final class NearbySendMessageReceiver extends BroadcastReceiver {
	final NearbyActivity activity;
	NearbySendMessageReceiver(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onReceive(final Context context, final Intent intent) {
		String action = intent.getAction();
		// Nothing is merged until both the list and the adapter exist.
		if (this.activity.dynamics != null && this.activity.dynamicAdapter != null && action.equals("SEND_MESSAGE_SUCCESS")) {
			//更新动态列表
			Dynamic dynamic = (Dynamic) intent.getSerializableExtra("data");
			//从集合中获取到待替换的动态
			Dynamic currentDynamic = null;
			for (Dynamic dy : this.activity.dynamics) {
				// The first entry whose error id equals the broadcast one is the one updated;
				// other fields of that entry keep their values.
				if (dy.getErrorID() == dynamic.getErrorID()) {
					currentDynamic = dy;
					break;
				}
			}
			//表示没有，直接添加在最前面
			if (currentDynamic == null) {
				if (dynamic.getDynamicComments() == null) {
					dynamic.setDynamicComments(new ArrayList<Comment>());
				}
				if (dynamic.getDynamicSupports() == null) {
					dynamic.setDynamicSupports(new ArrayList<User>());
				}
				// The head of the list is where the newest posted dynamic appears.
				this.activity.dynamics.addFirst(dynamic);
			} else {
				//表示找到
				currentDynamic.setDynamicId(dynamic.getDynamicId());
				currentDynamic.setErrorID(dynamic.getErrorID());
				currentDynamic.setAddDate(dynamic.getAddDate());
				currentDynamic.setPostState(dynamic.getPostState());
				if (currentDynamic.getDynamicComments() == null) {
					currentDynamic.setDynamicComments(new ArrayList<Comment>());
				}
				if (currentDynamic.getDynamicSupports() == null) {
					currentDynamic.setDynamicSupports(new ArrayList<User>());
				}
			}
			this.activity.dynamicAdapter.notifyDataSetChanged();
		}
	}
}
