/*
 * Click handler that calls isCustomOverlayEnabled on the activity and ignores the result.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class MapActionClickListener implements android.view.View.OnClickListener {

	final BaseOverLayMapActivity activity;

	MapActionClickListener(BaseOverLayMapActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.isCustomOverlayEnabled();
	}
}
