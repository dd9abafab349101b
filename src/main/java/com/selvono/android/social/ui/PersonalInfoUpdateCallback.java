/*
 * Finishes a privacy update for PersonalInfoActivity: on success it picks the status text from the
 * activity's isPublic flag and dismisses both the loading and progress dialogs; on failure it
 * dismisses only the loading dialog and toasts the error message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class PersonalInfoUpdateCallback implements Callback {
	final PersonalInfoActivity activity;
	PersonalInfoUpdateCallback (PersonalInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {

		if (this.activity.isPublic) {
			this.activity.statusView.setText(R.string.title_personal_info_header_noopen);
		} else {
			this.activity.statusView.setText(R.string.title_personal_info_header_open);
		}
		this.activity.loadingDialog.dismiss();
		this.activity.progressDialog.dismiss();
	}

	@Override
	public void onFail(String errorMsg) {
		this.activity.loadingDialog.dismiss();
		UiUtils.showToastOnUiThread(this.activity, errorMsg);
	}

}
