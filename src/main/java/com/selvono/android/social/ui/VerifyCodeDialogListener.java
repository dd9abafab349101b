/*
 * Checks a code typed into a dialog against the value that ActivityPrzeDetail.joinCode builds from
 * activity.code. An empty entry or a mismatch shows a toast without dismissing. A match dismisses
 * the dialog and asks the message store to exchange the prize for prizeId and userId, reporting to
 * exchangeCallback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

class VerifyCodeDialogListener implements android.content.DialogInterface.OnClickListener {
	ActivityPrzeDetail activity;
	private final View dialogView;
	VerifyCodeDialogListener(ActivityPrzeDetail ac, View vi) {
		activity = ac;
		dialogView = vi;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The input field is looked up on every click and stored on the activity.
		activity.codeInput = (EditText) dialogView.findViewById(R.id.codeInput);
		activity.gold = ActivityPrzeDetail.joinCode(activity.code);
		String p = activity.codeInput.getText().toString();
		if (p.equals("")) {
			android.widget.Toast.makeText(activity, "请输入验证码！", 2000).show();
		} else if (!p.equals(activity.gold)) {
			android.widget.Toast.makeText(activity, "验证码不正确！", 2000).show();
		} else if (p.equals(activity.gold)) {
			dialog.dismiss();
			ModelManager
					.getInstance()
					.getMessageStore()
					.exchangePrize(activity, activity.exchangeCallback,
							activity.prizeId,
							activity.userId);

		}
	}

}
