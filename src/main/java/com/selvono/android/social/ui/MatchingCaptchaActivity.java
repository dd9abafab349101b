/*
 * Screen where the user types the verification code sent to a phone number. Its behaviour is
 * chosen by the intent's "style" ("register" or "login"), an optional expected "captcha" and an
 * optional "isClear" flag. onCreate starts a 60-second countdown on its own thread and registers a
 * receiver that, on each incoming SMS, attaches a content observer to the SMS provider. The next
 * button either rejects a mismatched code, moves on to UserInfoPhoneNumberActivity, logs in by
 * phone, or verifies a clear-mode code. The resend button restarts the countdown and requests a
 * new code, and static fields hold the input, countdown state and handler used by the helper
 * classes.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class MatchingCaptchaActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {

	/**
	 * Static state: each onCreate overwrites phoneNumber, captchaInput, countdownHandler,
	 * countdownSeconds and backPressed, so only the latest screen's values are kept.
	 */
	private static String phoneNumber = null;
	static int remainingSeconds = 0;
	/**
	 * Countdown length in seconds, reset to 60 each time a countdown thread is started.
	 */
	static int countdownSeconds = 60;
	static EditText captchaInput = null;
	private View backButton = null;
	private TextView titleView = null;
	private TextView tipView = null;
	private Button nextButton = null;
	String captchaCode = null;
	private TextView phoneHint = null;
	Button resendButton = null;
	static Handler countdownHandler = null;
	/**
	 * Set before leaving through the back button or through the non-register back path.
	 */
	static boolean backPressed = false;
	private AccountService captchaService = null;
	private MatchingCaptchaActivity.MessageBroadCast smsReceiver;
	TextView countdownView = null;
	private AlertDialogBuilder dialogBuilder = null;
	MessageDialog dialog = null;
	Dialog alertDialog = null;
	private String style = "";
	private Button clearButton;
	/**
	 * True whenever the intent contains "isClear", whatever its value.
	 */
	private boolean clearMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_captcha_code_matching);
		backPressed = false;
		// getExtras() must be non-null and carry "style", since equals is later called on style
		// itself.
		style = this.getIntent().getExtras().getString("style");
		phoneNumber = this.getIntent().getExtras().getString("phoneNumber");
		if (getIntent().getExtras().containsKey("captcha")) {
			// Expected code, trimmed. It stays null without the extra, so any style other than
			// login needs it before the next button is pressed.
			captchaCode = this.getIntent().getExtras().getString("captcha")
					.trim();
		}
		if (getIntent().getExtras().containsKey("isClear")) {
			clearMode = true;
		}
		backButton = findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.head_text);
		tipView = (TextView) findViewById(R.id.captcha_matching_card_tip);
		titleView.setText(getResources().getString(R.string.registerCaptchaTip));
		nextButton = (Button) findViewById(R.id.nextButton);
		titleView.setVisibility(TextView.VISIBLE);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		tipView.setText(Html.fromHtml(getApplicationContext().getResources()
				.getString(R.string.registerCaptchaTip2)));
		phoneHint = (TextView) findViewById(R.id.captcha_phone_number);

		captchaInput = (EditText) findViewById(R.id.captcha_matching_card_code);
		captchaInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		captchaInput.addTextChangedListener(this);
		phoneHint.setText(getResources().getString(R.string.captchaSent) + "  "
				+ phoneNumber);
		resendButton = (Button) findViewById(R.id.captcha_matching_card_resend);
		resendButton.setOnClickListener(this);
		countdownView = (TextView) findViewById(R.id.registerTip2);
		dialogBuilder = new AlertDialogBuilder(this);
		// The handler is created on the UI thread with this activity before the countdown thread
		// starts.
		countdownHandler = new CaptchaCountdownHandler(this);

		countdownSeconds = 60;
		new Thread(new CaptchaCountdownTask()).start(); // 启动倒计时
		smsReceiver = new MatchingCaptchaActivity.MessageBroadCast();
		IntentFilter mFilter01;
		mFilter01 = new IntentFilter();
		mFilter01.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Listens for the SMS_RECEIVED broadcast; onDestroy unregisters it.
		registerReceiver(smsReceiver, mFilter01);
		clearButton = (Button) findViewById(R.id.clear_captcha);
		clearButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_captcha:
			captchaInput.setText("");
			break;
		case R.id.nextButton:
			// Only non-login styles check the typed code locally. Both sides are trimmed, e.g.
			// typed "1234" matches an expected "1234 ".
			if (!style.equals("login")
					&& !captchaInput.getText().toString().trim()
							.equals(captchaCode.toString().trim())) {
				dialogBuilder.setTitle(R.string.dialog_default_title);
				dialogBuilder.setMessage(R.string.captcha_code_error);
				dialogBuilder.setPositiveButton(R.string.button_positive_ok,
						new CaptchaDismissListener(this));
				dialog = dialogBuilder.create();
				dialog.show();
				// The field is cleared after a mismatch so the user retypes the whole code.
				captchaInput.setText("");
			} else if (style.equals("register") && !clearMode) {
				Intent intent = new Intent(this,
						UserInfoPhoneNumberActivity.class);
				intent.putExtra("captcha", captchaCode);
				intent.putExtra("phoneNumber", phoneNumber);
				this.startActivity(intent);
				this.finish();
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			} else if (style.equals("login") && !clearMode) {
				Dialog loadingDlg = LoadingDialog.showWithMessage(this,
						getResources().getString(
								R.string.progress_dialog_default_logining));
				loadingDlg.show();
				captchaService = ModelManager.getInstance().getAlbumStore();
				// The phone number is trimmed and stripped of spaces, e.g. "12 34 56" is sent as
				// "123456", together with the trimmed typed code.
				captchaService.loginByPhone(this, new LoginResultCallback2(
						this, loadingDlg), phoneNumber.toString().trim()
						.replace(" ", ""), captchaInput.getText().toString()
						.trim());
			} else if (clearMode) {
				// Reached for any style when clearMode is set, after the local check above passes
				// or is skipped for login. A matching register code with "isClear" ends up here.
				Dialog loadingDlg = LoadingDialog.showWithMessage(this,
						getResources().getString(
								R.string.progress_dialog_default_logining));
				loadingDlg.show();
				new CaptchaProvider(this.getApplicationContext())
						.verifyClearCaptcha(this, new LoginFailCallback(
								this, loadingDlg), phoneNumber.toString().trim()
								.replace(" ", ""), captchaInput.getText()
								.toString().trim());
			}
			break;
		case R.id.btn_back:
			// The flag is set before onBackPressed, so it is true even on the register path, which
			// only shows a dialog.
			backPressed = true;
			this.onBackPressed();
			break;
		case R.id.captcha_matching_card_resend:
			// This branch is checked before clearMode, so a register screen with "isClear"
			// requests a normal phone code here, and the clear-mode branch only runs for other
			// styles.
			if (style.equals("register")) {
				captchaInput.setText("");
				countdownView.setVisibility(TextView.VISIBLE);
				resendButton.setVisibility(Button.GONE);
				// Each resend resets the count to 60 and starts another countdown thread.
				countdownSeconds = 60;
				new Thread(new CaptchaCountdownTask()).start(); // 启动倒计时
				captchaService = ModelManager.getInstance().getAlbumStore();
				captchaService.requestPhoneCaptcha(
						this,
						new CaptchaFetchCallback(this), phoneNumber
								.toString().trim().replace(" ", ""));
			} else if (clearMode) {
				captchaInput.setText("");
				countdownView.setVisibility(TextView.VISIBLE);
				resendButton.setVisibility(Button.GONE);
				countdownSeconds = 60;
				new Thread(new CaptchaCountdownTask()).start(); // 启动倒计时
				new CaptchaProvider(this.getApplicationContext()).requestCaptcha(
						this, new CaptchaFetchErrorCallback(this),
						phoneNumber.toString().trim().replace(" ", ""));
			} else if (style.equals("login")) {
				captchaInput.setText("");
				countdownView.setVisibility(TextView.VISIBLE);
				resendButton.setVisibility(Button.GONE);
				countdownSeconds = 60;
				new Thread(new CaptchaCountdownTask()).start(); // 启动倒计时
				captchaService = ModelManager.getInstance().getAlbumStore();
				captchaService.sendVerifyCode(this,
						new CaptchaErrorCallback(this), phoneNumber
								.toString().trim().replace(" ", ""));
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Registration asks for confirmation with retry and login-redirect buttons; every other
		// style leaves at once.
		if (style.equals("register")) {
			dialogBuilder.setTitle(R.string.dialog_default_title);
			dialogBuilder.setMessage(R.string.exitInputCaptchaCodeTip);
			dialogBuilder.setNegativeButton(R.string.button_retry_in_use,
					new CaptchaRetryListener(this));
			dialogBuilder.setPositiveButton(R.string.button_positive_ok,
					new CaptchaLoginRedirectListener(this));
			dialog = dialogBuilder.create();
			dialog.show();
		} else {
			backPressed = true;
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (smsReceiver != null) {
			this.unregisterReceiver(smsReceiver);
			// The receiver's private observer is unregistered here too, because the receiver
			// attaches it to the SMS provider.
			getContentResolver().unregisterContentObserver(
					smsReceiver.smsObserver);
		}
		super.onDestroy();
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Whitespace-only input counts as empty, e.g. "  " disables next and hides the clear
		// button. Any visible character enlarges the text to 24 and enables next.
		if (s.toString().trim().length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
			captchaInput.setTextSize(24);
			nextButton.setEnabled(true);
		} else {
			captchaInput.setTextSize(15);
			clearButton.setVisibility(View.INVISIBLE);
			nextButton.setEnabled(false);
		}
	}

	public static class MessageBroadCast extends BroadcastReceiver {
		/**
		 * Created with this receiver and a Handler bound to the thread that builds the receiver,
		 * which is the UI thread in onCreate.
		 */
		private SmsInboxObserver smsObserver = new SmsInboxObserver(this,
				new Handler());
		Context context;

		@Override
		public void onReceive(Context arg0, Intent intent) {
			context = arg0;
			if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
				arg0.getContentResolver().unregisterContentObserver(smsObserver);
				arg0.getContentResolver().registerContentObserver(
						Uri.parse("content://sms/"), true, smsObserver);
			}
		}
	}
}
