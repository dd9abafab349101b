/*
 * Opens UserTrendsActivity for the tapped user with their userId as the "uid" extra. Nothing is
 * started here when redirectIfNotLoggedIn returns true.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.UserTrendsActivity;

final class SupporterClickListener implements View.OnClickListener {

	final SupporterAdapter adapter;
	/**
	 * Fixed when the listener is created, so each listener opens the user of the row it was bound
	 * to.
	 */
	private final User user;

	SupporterClickListener(SupporterAdapter supporterAdapter, User user) {
		this.adapter = supporterAdapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		if (!UiUtils.redirectIfNotLoggedIn(adapter.activity)) {
			Intent intent = new Intent(adapter.activity,
					UserTrendsActivity.class);
			intent.putExtra("uid", user.getUserId());
			adapter.activity.startActivity(intent);
		}
	}
}
