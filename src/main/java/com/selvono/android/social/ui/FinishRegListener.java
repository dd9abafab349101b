/*
 * Handles a dialog button by dismissing that dialog, calling EsfRegPhoneActivity.markExit,
 * finishing the registration activity and then applying a push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 点击后关闭当前界面
 */
final class FinishRegListener implements
		android.content.DialogInterface.OnClickListener {
	final EsfRegPhoneActivity activity;

	FinishRegListener(EsfRegPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {

		// 关闭对话框，在重复确定之前。。。
		dialog.dismiss();

		// Static call made before finish, so it runs while the activity is still open.
		EsfRegPhoneActivity.markExit();

		// 关闭界面，在重复确定之前。。。
		activity.finish();

		// 添加动画效果
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);

	}
}
