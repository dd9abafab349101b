/*
 * Click handler that leaves ShareInterfaceActivity by calling its onBackPressed, as if back had
 * been pressed.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ShareInterfaceBackListener implements View.OnClickListener {

	final ShareInterfaceActivity activity;

	ShareInterfaceBackListener(final ShareInterfaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}

}
