/*
 * Click listener that finishes the CheckTalkAboutPersonActivity it holds, closing that screen
 * without setting a result.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class CheckTalkAboutPersonBackListener implements
		android.view.View.OnClickListener {

	final CheckTalkAboutPersonActivity activity;

	CheckTalkAboutPersonBackListener(
			CheckTalkAboutPersonActivity checktalkaboutpersonactivity) {
		activity = checktalkaboutpersonactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
