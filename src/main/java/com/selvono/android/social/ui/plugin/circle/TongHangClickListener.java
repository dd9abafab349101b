/*
 * On click, shows CircleTongHangActivity's loading state and then loads its dynamics again.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

final class TongHangClickListener implements View.OnClickListener {

	TongHangClickListener(CircleTongHangActivity circletonghangactivity) {
		this.activity = circletonghangactivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.showLoading();
		this.activity.loadDynamics();
	}

	final CircleTongHangActivity activity;
}
