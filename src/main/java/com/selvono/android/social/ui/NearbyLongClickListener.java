/*
 * Long-pressing opens PublishActivity with a bottom-enter push animation.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearbyLongClickListener implements View.OnLongClickListener {
	final NearbyActivity activity;
	NearbyLongClickListener(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		//发动态
		Intent intent = new Intent(activity, PublishActivity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
		// Returning false reports the long click as not consumed.
		return false;
	}
}
