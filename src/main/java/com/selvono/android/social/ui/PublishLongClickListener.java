/*
 * Long-press handler that opens PublishActivity with this screen's loupanId and loupanName, then
 * plays the push-bottom enter animation.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class PublishLongClickListener implements View.OnLongClickListener {
	final HouseDetailTheOwnersSayActivity activity;

	PublishLongClickListener(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final boolean onLongClick(View v) {
		final Intent intent = new Intent(activity, PublishActivity.class);
		intent.putExtra("loupanId", activity.loupanId);
		intent.putExtra("loupanName", activity.loupanName);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity,
				AnimDisplayMode.PUSH_BOTTOM_ENTER);
		// Returning false leaves the long click unconsumed by this handler.
		return false;
	}

}
