package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * Uses the custom dialog style. Its content and buttons are built by AlertDialogBuilder.create().
 */
public final class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		super(context, R.style.com_sjf_social_ui_widget_MessageDialog);
	}

	/**
	 * A resid of 0 is skipped because 0 is never a valid resource id. The content view must
	 * already be set. The builder's message gives way, so the dialog shows the message set last.
	 */
	public final void setMessage(int resid) {
		if (resid != 0) {
			((TextView) findViewById(2131231087)).setText(resid);
			findViewById(R.id.messageContent).setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the exit confirmation. The positive button only closes the dialog, and the negative
	 * one finishes the activity.
	 */
	public static void showExitDialog(Activity activity) {
		(new AlertDialogBuilder(activity)).setMessage(R.string.tips_exit_publish)
				.setPositiveButton(R.string.cancel, new DismissListener())
				.setNegativeButton(R.string.ok, new FinishActivityListener(activity))
				.create().show();
	}
}
