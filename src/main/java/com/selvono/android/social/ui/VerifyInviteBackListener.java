/*
 * Back button click listener that passes the tap to the activity's onBackPressed.
 */
package com.selvono.android.social.ui;

import android.view.View;

/**
 * 返回键
 */
final class VerifyInviteBackListener implements View.OnClickListener {
	final VerifyInviteCodeActivity activity;

	VerifyInviteBackListener(VerifyInviteCodeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
