package com.selvono.android.social.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown while a request runs; the request's callback dismisses it.
 */
public class WaitDialog extends ProgressDialog {

	public WaitDialog(Context context) {
		super(context);
		setIndeterminate(true);
	}

	public WaitDialog(Context context, int theme) {
		super(context, theme);
		setIndeterminate(true);
	}
}
