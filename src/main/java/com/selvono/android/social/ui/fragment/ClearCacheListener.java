/*
 * Clears the app cache through CacheManager, using the settings activity's own activity field as
 * the context, then dismisses its cacheDialog.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.selvono.android.social.model.util.CacheManager;

final class ClearCacheListener implements OnClickListener {
	final NavSettingActivity activity;

	ClearCacheListener(NavSettingActivity act) {
		
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clearing runs before dismissal, so the dialog stays up until clear() returns.
		CacheManager.get(activity.activity).clear();
		activity.cacheDialog.dismiss();
	}
}
