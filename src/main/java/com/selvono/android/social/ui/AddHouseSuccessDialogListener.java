/*
 * Button listener for the publish-success dialog. Through the AddHouseCallback that created it, it
 * sets RESULT_OK on the activity, then finishes it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

/** 发布成功后关闭界面 */
final class AddHouseSuccessDialogListener implements DialogInterface.OnClickListener {

	final AddHouseCallback parent;

	AddHouseSuccessDialogListener(AddHouseCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}
}
