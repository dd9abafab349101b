/*
 * Reports image upload progress for AddNewHouseActivity by toasting the current count and the
 * total, so onProgress(2, 5) shows a message containing 2 and 5.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.provider.ProgressListener;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 上传文件进度提示
 * 
 */
final class AddHouseUploadProgressListener implements ProgressListener {

	final AddNewHouseActivity activity;

	AddHouseUploadProgressListener(AddNewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int process, int total) {
		UiUtils.showToastOnUiThread(activity.activity, "正在上传" + process + "共" + total + "张");
	}
}
