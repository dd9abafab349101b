/*
 * Reports the outcome of the comment report started by CommentActionListener2. Success shows the
 * report_succeed message dialog, and failure shows the server's message as a toast. Both use the
 * context reached through parent.parent.adapter.adapter.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ReportCallback2 implements Callback {
	final CommentActionListener2 parent;

	ReportCallback2(CommentActionListener2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onSucceed(Object data) {
		MessageDialogs.showMessageRes(
				parent.parent.adapter.adapter, R.string.report_succeed);
	}

	@Override
	public final void onFail(String failMessage) {
		UiUtils.showToastOnUiThread(
				parent.parent.adapter.adapter, failMessage);
	}
}
