/*
 * Closes whatever dialog it is attached to; showExitDialog uses it as the cancel button.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
