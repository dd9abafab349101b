/*
 * View click handler that passes straight to RegisterPropertyActivity.submitRegistration and adds
 * no checks of its own.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PropertySubmitListener implements View.OnClickListener {
	final RegisterPropertyActivity activity;

	PropertySubmitListener(RegisterPropertyActivity registerPropertyActivity) {
		activity = registerPropertyActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.submitRegistration();
	}
}
