package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message at the bottom of the screen.
 */
public final class CustomToast {

	private CustomToast() {
	}

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
