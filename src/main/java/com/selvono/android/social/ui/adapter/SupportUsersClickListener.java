/*
 * Opens the screen of users who liked an item. The clicked view's tag must hold the Dynamic, and
 * its supporter list is cast to ArrayList for the launch, so any other List type throws
 * ClassCastException.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.ui.plugin.circle.DynamicSupportUsersActivity;

import java.util.ArrayList;

final class SupportUsersClickListener implements View.OnClickListener {
	final DynamicListAdapter adapter;

	SupportUsersClickListener(DynamicListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Dynamic item = (Dynamic) v.getTag();
		ArrayList<User> users = (ArrayList<User>) item.getKuaiXunSupports();
		DynamicSupportUsersActivity.launch(adapter.activity, users);
	}
}
