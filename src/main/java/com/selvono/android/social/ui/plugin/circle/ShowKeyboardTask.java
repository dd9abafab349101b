/*
 * TimerTask that asks the input method service to show the soft keyboard for the shared static
 * commentCountText view, with no extra flags. When scheduled on a java.util.Timer, it runs on that
 * timer's thread.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
	final DynamicCommentListActivity activity;

	ShowKeyboardTask(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) DynamicCommentListActivity.commentCountText
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(DynamicCommentListActivity.commentCountText, 0);
	}
}
