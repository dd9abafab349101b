/*
 * Progress dialog whose dismiss catches any exception thrown by the default dismiss, logs the
 * message and returns normally.
 */
package com.selvono.android.social.ui.base;

import android.app.ProgressDialog;
import android.content.Context;

import com.selvono.android.social.ui.utils.LogI;

public class SafeProgressDialog extends ProgressDialog {

	public SafeProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			LogI.e("SafeProgressDialog:", "dismiss exception, e ="+ e.getMessage());
		}
	}
}
