/*
 * Handles a dialog button on the registration screen by dismissing the dialog, calling markExit,
 * opening the login screen and finishing the current one with a push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 点击“确定”后跳转到登录界面。
 */
final class LoginRedirectListener2 implements android.content.DialogInterface.OnClickListener {

    final EsfRegPhoneActivity activity;

    LoginRedirectListener2(EsfRegPhoneActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// 关闭对话框，在重复确定之前。。。
		dialog.dismiss();

		EsfRegPhoneActivity.markExit();
		// 启动界面跳转
		Intent intent = new Intent(activity, NewLoginRegisterActivity.class).putExtra("style", "login");

		// The login screen is started with the extra style set to "login" before this activity
		// finishes, so the transition applies between the two.
		activity.startActivity(intent);
		// 关闭界面，在重复确定之前。。。
		activity.finish();

		// 添加动画效果
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);

	}
}
