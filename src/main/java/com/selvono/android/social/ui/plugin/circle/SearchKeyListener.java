/*
 * Runs a house search in CircleSelectActivity when Enter is pressed with non-blank text in the
 * search box.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.selvono.android.social.ui.utils.UIHelper;

final class SearchKeyListener implements View.OnKeyListener {

	SearchKeyListener(CircleSelectActivity circleselectactivity) {
		this.activity = circleselectactivity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// ignore repeated key events for 400 ms
		if (!this.activity.loadingHelper.isPending()) {
			// The window starts on any key event, Enter or not, and before the text check, so an
			// Enter within 400 ms of an earlier key event does nothing.
			this.activity.loadingHelper.startPendingDelayed(400);
			String key = this.activity.searchEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(key) && keyCode == KeyEvent.KEYCODE_ENTER) {
				UIHelper.hiddenSoftInputWindow(v);
				this.activity.searchHouses(key);
			}
		}
		// Returning false leaves the event unconsumed so the edit text still handles it.
		return false;
	}

	final CircleSelectActivity activity;
}
