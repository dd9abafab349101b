/*
 * Ends a publish request from WtPublishHouseActivity, and both outcomes cancel the loading dialog.
 * Success opens WtManageActivity for the activity's tradeType. Failure toasts the error after
 * passing it through StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 结束loadingDialog，并提示失败的反馈信息
 * 
 */
final class PublishHouseCallback implements Callback {

	final WtPublishHouseActivity publishActivity;

	PublishHouseCallback(WtPublishHouseActivity publishActivity) {
		this.publishActivity = publishActivity;
	}

	@Override
	public void onSucceed(Object result) {
		// 请求成功，关闭加载框并打开管理界面
		publishActivity.loadingDialog.cancel();
		// The publishing activity is not finished here, so it remains on the back stack beneath
		// the manage screen.
		WtManageActivity.start(publishActivity.activity, publishActivity.tradeType);
	}

	@Override
	public void onFail(String errMsg) {
		publishActivity.loadingDialog.cancel();
		UiUtils.showToastOnUiThread(publishActivity.activity, StringHelper.feedbackContent(errMsg));
	}
}
