/*
 * Click handler that starts voice recognition for the edit field owned by the watcher.
 */
package com.selvono.android.social.ui.base;

import android.view.View;

final class EmptyTextClickListener implements android.view.View.OnClickListener {

	final ClearableTextWatcher watcher;

	EmptyTextClickListener(ClearableTextWatcher watcher) {
		this.watcher = watcher;
	}

	public void onClick(View v) {
		ClearableEditText.startVoiceRecognizer(watcher.editText);
	}
}
