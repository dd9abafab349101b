/*
 * Opens the list of users who supported the dynamic stored in the clicked view's tag.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;

import java.util.ArrayList;

final class SupportUsersClickListener implements View.OnClickListener {

	SupportUsersClickListener(CircleDynamicAdapter circledynamicadapter) {
		this.adapter = circledynamicadapter;
	}

	@Override
	public final void onClick(View v) {
		Dynamic dynamic = (Dynamic) v.getTag();
		// The cast needs getKuaiXunSupports to return an ArrayList or null, since launch takes an
		// ArrayList.
		ArrayList<User> users = (ArrayList<User>) dynamic.getKuaiXunSupports();
		DynamicSupportUsersActivity.launch(this.adapter.activity, users);
	}

	final CircleDynamicAdapter adapter;
}
