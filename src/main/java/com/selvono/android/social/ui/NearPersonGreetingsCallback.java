/*
 * Handles the server's reply to sending a greeting. On success it shows the loading dialog's done
 * state, starts a delay thread and clears the message input. On failure it dismisses the loading
 * dialog and, if an error text remains, shows an alert whose cancel button is a
 * NearPersonGreetingsDialogListener.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class NearPersonGreetingsCallback implements Callback {
	final NearPersonGreetingsActivity activity;

	NearPersonGreetingsCallback(final NearPersonGreetingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(final Object result) {
		LoadingDialog.showDoneState();
		new NearPersonGreetingsDelayThread(this.activity).start();
		activity.messageInput.setText("");
	}

	@Override
	public final void onFail(final String msg) {
		this.activity.loadingDialog.dismiss();
		// Keeps the text after the first ']'; with no ']' indexOf gives -1, so the whole message
		// is kept, e.g. "[x]busy" becomes "busy".
		String error = msg.substring(msg.indexOf(']') + 1, msg.length());
		// An empty remainder, e.g. "[x]", shows no alert.
		if (!error.equals("")) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
			builder.setTitle(R.string.app_login_alertdialog_types);
			builder.setMessage(msg.substring(msg.indexOf(']') + 1, msg.length()));
			builder.setNegativeButton(R.string.app_login_alertdialog_cance,new NearPersonGreetingsDialogListener(NearPersonGreetingsCallback.this))
					.create();
			activity.dialog = builder.create();
			activity.dialog.show();
		}
	}
}
