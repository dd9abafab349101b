/*
 * Click handler that empties the edit field wrapped by the watcher's ClearableEditText.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class ClearTextClickListener implements android.view.View.OnClickListener {

	final ClearableTextWatcher watcher;

	ClearTextClickListener(ClearableTextWatcher watcher) {
		this.watcher = watcher;
	}

	public void onClick(View v) {
		watcher.editText.editText.setText("");
	}
}
