/*
 * Applies a successful un-support of one dynamic to the local list. The result is the dynamic's
 * index; its support flag is cleared and the current user's entry, matched by nick name, is
 * removed from its supporters.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

final class DynamicSupportCallback2 implements Callback {
	final LouShiTalkActivity activity;
	
	DynamicSupportCallback2(LouShiTalkActivity owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		final Integer index = (Integer) result;
		final Dynamic dynamic = (Dynamic) activity.dynamicList.get(index);
		dynamic.setIsSupport(false);
		
		final List<User> supports = dynamic.getDynamicSupports();
		User u = null;
		// Only the first matching supporter is removed, and the loop breaks before removal so the
		// list is not changed while it is iterated.
		for (final User user : supports) {
			if (user.getNickName().equals(activity.nickName)) {
				u = user;
				break;
			}
		}
		if (u != null) {
			supports.remove(u);
		}
		
		activity.dynamicAdapter.notifyDataSetChanged();
	}

	public void onFail(final String error) {
		Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
	}
}
