/*
 * Clears the description editor's text in one click.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PublishXXJSClearClickListener implements View.OnClickListener {

	PublishXXJSClearClickListener(EsfPublishXXJSActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.contentEdit.setText("");
	}

	final EsfPublishXXJSActivity activity;
}
