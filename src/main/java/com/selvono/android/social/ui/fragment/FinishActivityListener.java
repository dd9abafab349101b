/*
 * Confirms leaving a screen: it closes the dialog, finishes the given activity and plays the
 * PUSH_RIGHT switch animation.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class FinishActivityListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	FinishActivityListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before finish so that its window does not outlive the activity.
		dialog.dismiss();
		this.activity.finish();
		UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_RIGHT);
	}
}
