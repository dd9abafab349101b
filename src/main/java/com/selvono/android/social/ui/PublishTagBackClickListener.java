/*
 * Click listener that sends its view's click to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PublishTagBackClickListener implements View.OnClickListener {

	PublishTagBackClickListener(EsfPublishTagActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

	final EsfPublishTagActivity activity;
}
