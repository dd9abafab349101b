/*
 * Completes the publish-house request of AddNewHouseActivity, and both outcomes hide the loading
 * indicator. Success opens a confirm dialog whose button returns RESULT_OK and closes the screen,
 * and failure toasts the error.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 发布新房源,成功后提示消息
 * 
 */
final class AddHouseCallback implements Callback {

	final AddNewHouseActivity activity;

	AddHouseCallback(AddNewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucceed(Object result) {
		activity.hideLoading();
		AddNewHouseActivity.showConfirmDialog(activity.activity, "发布成功，请等待审核！", new AddHouseSuccessDialogListener(this));
	}

	@Override
	public void onFail(String errMsg) {
		activity.hideLoading();
		UiUtils.showToastOnUiThread(activity.activity, errMsg);
	}
}
