/*
 * Callback for ActivityScreenLive2 whose success does nothing. On failure it toasts the error and
 * lowers newsInfo's opposition count by one. It then shows the oppose icon and count in grey and
 * clears the support flag and state.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;

final class SupportFailureCallback implements Callback {
	final ActivityScreenLive2 activity;
	
	SupportFailureCallback(ActivityScreenLive2 owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		
	}
	
	public void onFail(final String error) {
		Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
		activity.newsInfo.setOppositionNum(activity.newsInfo.getOppositionNum() - 1);
		// 变灰
		activity.opposeIcon.setBackgroundResource(R.drawable.opposeful);
		activity.opposeCountText.setTextColor(Color.rgb(153, 153, 153));
		// Appending "" turns the int count into text; passing the int itself to setText would be
		// read as a string resource id.
		activity.opposeCountText.setText(activity.newsInfo.getOppositionNum() + "");

		activity.newsInfo.setIsSupport(false);
		activity.newsInfo.setSupportState(null);
	}
}
