/*
 * Second step of a phone-based password reset: it shows the phone passed in the intent, takes the
 * SMS captcha and a new password typed twice, and submits them through the album store's
 * resetPassword. On create and on every resend tap, it disables the resend button, zeroes
 * secondsLeft, makes a new Handler and starts a new CountdownThread2; nothing in this class
 * enables the button again. The package-private fields handler, secondsLeft, resendButton and
 * submitting form the state reachable by the countdown helpers and the two callbacks, which are
 * all built around this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 验证界面
 */
public class SMSVerificationCaptchaActivity extends MBaseActivity {
	Handler handler;
	private CountdownThread2 countdownThread;
	private TextView phoneText;
	private EditText captchaEdit;
	Button resendButton;
	int secondsLeft = 0;
	private Button submitButton;
	private EditText passwordEdit;
	private EditText confirmEdit;
	boolean submitting = false;
	private String phone;

	/**
	 * Built with this activity at construction and package-visible, like handler, so the countdown
	 * helpers can use both.
	 */
	Runnable countdownTask = new ResendCountdownRunnable(this);

	/**
	 * Wakes the countdown thread, so a countdown ended by a submit stops at once.
	 */
	static void resetCountdown(SMSVerificationCaptchaActivity activity) {
		activity.countdownThread.interrupt();
	}
	private Callback<EntityWrapper> resendCallback = new CaptchaSendCallback(this);
	private Callback<EntityWrapper> submitCallback = new CaptchaVerifyCallback(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_sms_verification_captcha;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		this.phone = intent.getStringExtra("phone");
		initViews();
		
		this.setContentBackground(R.drawable.login_bg);
		this.phoneText = (TextView)findViewById(2131232199);
		this.captchaEdit = (EditText)findViewById(R.id.verification_captcha);
		this.resendButton = (Button)findViewById(R.id.resend_captcha);
		this.passwordEdit = (EditText)findViewById(R.id.password);
		this.confirmEdit = (EditText)findViewById(R.id.confirm);
		this.submitButton = (Button)findViewById(R.id.submit);
		
		toggleKeyboard();
		phoneText.setText(phone);

		submitButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		
		// 重新发送按钮默认不可用
		submitting = false;
		resendButton.setEnabled(false);
		this.secondsLeft = 0;
		// A no-argument Handler binds to the looper of the calling thread, here the main thread,
		// so anything posted to it runs on the UI thread.
		handler = new Handler();
		countdownThread = new CountdownThread2(this);
		countdownThread.start();
	}

	/**
	 * 点击发送提交
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.submit:
			// Checks run in order and the first failure shows its toast and returns: captcha not
			// empty, password not empty, password equal to confirm. The passwords are trimmed and
			// the captcha is not, so " abc " matches "abc".
			String captcha = captchaEdit.getText().toString();
			String password = passwordEdit.getText().toString().trim();
			String confirm = confirmEdit.getText().toString().trim();

			if (StringHelper.isEmpty(captcha)) {
				UiUtils.showToast(this.activity, "请输入验证码");
				return;
			}

			if (StringHelper.isEmpty(password)) {
				UiUtils.showToast(this.activity, "请输入密码");
				return;
			}

			if (!password.equals(confirm)) {
				UiUtils.showToast(this.activity, "两次密码不一致");
				return;
			}

			// submitting is set before the request; the request sends the string "1", the current
			// user's ID, the new password, the phone from the intent and the captcha.
			this.submitting = true;
			this.showLoading();
			String userName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
			ModelManager.getInstance().getAlbumStore().resetPassword(activity, submitCallback, 1 + "", userName, password, phone, captcha);
			break;
		case R.id.resend_captcha:
			// 重新发送按钮不可用
			this.submitting = false;
			// Repeats the reset from onCreate, then requests a new captcha for the same phone,
			// with the result going to resendCallback.
			resendButton.setEnabled(false);
			this.secondsLeft = 0;
			handler = new Handler();
			countdownThread = new CountdownThread2(this);
			countdownThread.start();

			ModelManager.getInstance().getAlbumStore().sendBindingCaptcha(activity, resendCallback, phone);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// RESULT_CANCELED is set before finishing, so the caller can tell a back press from
		// success.
		setResult(RESULT_CANCELED);
		finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_EXIT);
			
		super.onBackPressed();
	}

	/**
	 * Uses request code 15000, the same code SMSVerificationActivity checks in its
	 * onActivityResult.
	 */
	public static void start(Activity activity, String phone) {
		Intent intent = new Intent(activity, SMSVerificationCaptchaActivity.class);
		intent.putExtra("phone", phone);
		activity.startActivityForResult(intent, 15000);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}
}
