/*
 * Callback for CircleSelectActivity requests whose result needs no handling: both success and
 * failure are ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.face.Callback;

final class EmptyCallback implements Callback {

	EmptyCallback(CircleSelectActivity circleselectactivity) {
		this.activity = circleselectactivity;
	}

	@Override
	public final void onFail(String message) {
	}

	@Override
	public final void onSucceed(Object data) {
	}

	final CircleSelectActivity activity;
}
