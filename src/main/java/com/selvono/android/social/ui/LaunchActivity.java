package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 启动界面或登陆注册界面
 */
public class LaunchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogI.e("test", "_onCreate");
		// Created with a LoginStyle (after a login or sign-up), it takes that style's branch; as the
		// task root, it starts the splash screen; otherwise it goes straight to the main screen with 0.
		if (getIntent().hasExtra("LoginStyle")) {
			onNewIntent(getIntent());
		} else if (isTaskRoot()) {
			SplashActivity.start(this);
		} else {
			getIntent().getIntExtra("LougoutTarget", 0);
			MainActivity.launch(this, 0);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		if (intent != null) {
			// LoginStyle 1 means login succeeded, 0 means a failed or abandoned login and
			// finishes, and 2 means registration. A missing extra reads as 0; other values do
			// nothing.
			int loginStyle = intent.getIntExtra("LoginStyle", 0);
			if (loginStyle == 1) {// 登陆成功 并且判断本地是否存储过用户信息
				// The global flag is set before the next screen starts, so that screen sees the
				// login path.
				Constants.ISREGISTER = false;
				System.out.println("Constants.ISREGISTER" + Constants.ISREGISTER);
				// A stored current city goes to the main page; otherwise the city must be chosen
				// first.
				if (ModelManager.getInstance().getMessageStore().getCurrentCity() != null) {// 用户没有第一次登陆过
					MainActivity.launch(this, 1);// 进入首页
				} else {
					SwitchCityActivity.launchAsFirst(this);
					finish();// 用户第一次登陆 切换城市
				}
			} else if (loginStyle == 0) {
				finish();
			} else if (loginStyle == 2) {
				Constants.ISREGISTER = true;
				System.out.println("Constants.ISREGISTER" + Constants.ISREGISTER);
				if (ModelManager.getInstance().getMessageStore().getCurrentCity() != null) {// 用户没有第一次登陆过
					startActivity(new Intent(this, GuidanceActivity.class));
					finish();
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);   
				} else {
					Intent it = new Intent(this, SwitchCityActivity.class);
					it.putExtra("isFrist", true);// 第一次使用应用
					it.putExtra("isRegister", true);// 注册
					startActivity(it);
					finish();
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
				}
			}
		}
	}

	/**
	 * Back is ignored so this screen cannot be left by hand.
	 */
	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}

	private static void launchWithStyle(Activity activity, int loginStyle) {
		Intent it = new Intent(activity, LaunchActivity.class);
		it.putExtra("LoginStyle", loginStyle);
		// CLEAR_TOP removes activities above an existing LaunchActivity so it receives the login
		// result.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(it);
	}

	/**
	 * 注册
	 * 
	 * @param activity
	 */
	public static void launchRegister(Activity activity) {
		launchWithStyle(activity, 2);
	}

	/**
	 * @param activity
	 * @param isLoginSuccess
	 *            true-登陆成功 false-失败(注册,登陆都返回)
	 */
	public static void launchAfterLogin(Activity activity, boolean isLoginSuccess) {
		LogI.e("test", "Launch_4login:" + isLoginSuccess);
		if (isLoginSuccess) {
			launchWithStyle(activity, 1);
		} else {
			launchWithStyle(activity, 0);
		}
	}

	public static void launchLogout(Activity activity, int type) {
		LogI.e("test", "Launch_4lougout:" + type);
		Intent it = new Intent(activity, LaunchActivity.class);
		it.putExtra("LougoutTarget", type);
		// Sets no LoginStyle, so if this reaches onNewIntent it reads 0 and finishes.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(it);
	}
	
	@Override
	protected void onDestroy() {
		LogI.e("test", "Launch_destroy");
		super.onDestroy();
	}

	/**
	 * Finishes the activity passed in, not LaunchActivity.
	 */
	public static void finishLaunch(Activity activity) {
		activity.finish();
	}
}
