/*
 * Finishes a privacy update for PersonalInfoActivity2: on success it sets the status text from the
 * activity's isPublic flag and dismisses both the loading and progress dialogs; on failure it
 * dismisses only the loading dialog and toasts the error.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class PersonalInfo2UpdateCallback implements Callback {
	final PersonalInfoActivity2 activity;
	PersonalInfo2UpdateCallback(PersonalInfoActivity2 _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {
		if (activity.isPublic) {
			activity.statusView.setText(R.string.title_personal_info_header_noopen);
		} else {
			activity.statusView.setText(R.string.title_personal_info_header_open);
		}
		activity.loadingDialog.dismiss();
		activity.progressDialog.dismiss();

	}

	@Override
	public void onFail(String errorMsg) {
		activity.loadingDialog.dismiss();
		UiUtils.showToastOnUiThread(activity, errorMsg);
	}

}
