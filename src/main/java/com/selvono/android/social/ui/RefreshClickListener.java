/*
 * Retry button for LouShiTalkActivity. It switches to the loading view and starts a fresh load of
 * the dynamics.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final LouShiTalkActivity activity;
	
	RefreshClickListener(LouShiTalkActivity owner) {
		activity = owner;
	}
	
	public void onClick(View v) {
		activity.showLoading();
		activity.refreshDynamics();
	}
}
