/*
 * On click, calls the activity's isLoadingEnabled() and does nothing else.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class MBaseActivityBackListener implements View.OnClickListener {
	
	final MBaseActivity activity;
	
	MBaseActivityBackListener(MBaseActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		this.activity.isLoadingEnabled();
	}

}
