/*
 * Forwards any click on its view to the detail activity's onBackPressed, so the view acts like the
 * system back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
	final ActivityPrzeDetail activity;

	BackClickListener4(ActivityPrzeDetail activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
