/*
 * Collects a phone number, asks the album store to send a binding captcha to it, and hands the
 * number back to its own caller when an activity it started with request code 15000 returns
 * RESULT_OK. The entered text, with spaces removed, is kept in verifyCode. The send result goes to
 * sendCallback and edits go to phoneWatcher, both built around this activity. Both start methods
 * launch it for a result with that same request code.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 验证界面
 */
public class SMSVerificationActivity extends MBaseActivity {
	EditText phoneEdit;
	String verifyCode;
	private Callback<EntityWrapper> sendCallback = new SmsVerificationCallback(this);

	int state = 0;
	int counter;
	Button clearButton;
	Button nextButton;
	Activity activity6;

	private TextWatcher phoneWatcher = new VerificationCodeWatcher(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_sms_verification;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity6 = this;
		initViews();
		this.setContentBackground(2131296379);
		// The phone input type brings up a numeric keypad.
		phoneEdit = (EditText) findViewById(R.id.phone);
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		clearButton = (Button) findViewById(R.id.clear);
		nextButton = (Button) findViewById(R.id.next);
		phoneEdit.addTextChangedListener(phoneWatcher);
		Intent intent = getIntent();
		// The field is prefilled only when the "phone" extra is non-blank, which start never
		// supplies and startWithPhone does.
		String phone = intent.getStringExtra("phone");
		if (!UiUtils.isBlank(phone)){
			phoneEdit.setText(phone);
		}
		clearButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.clear:
			phoneEdit.setText("");
			break;
		case R.id.next:
			// Removes every space and then trims, so "12 34 56" becomes "123456"; a blank result
			// shows the required-field toast and sends nothing.
			verifyCode = phoneEdit.getText().toString().replaceAll(" ", "").trim();
			if(!UiUtils.isBlank(verifyCode)) {
				showLoading();
				// The soft keyboard is hidden only while the input method is active, before the
				// network request starts.
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				ModelManager.getInstance().getAlbumStore()
					.sendBindingCaptcha(activity6, sendCallback, verifyCode);
			} else {
				UiUtils.showToastResId(activity6, R.string.error_required_sms_verification);
			}
			break;
		}
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, SMSVerificationActivity.class);
		activity.startActivityForResult(intent, 15000);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	public static void startWithPhone(Activity activity, String phone) {
		Intent intent = new Intent(activity, SMSVerificationActivity.class);
		intent.putExtra("phone", phone);
		activity.startActivityForResult(intent, 15000);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK for request 15000 returns verifyCode under "data" and closes this
		// screen; super is called in every case.
		if (resultCode == RESULT_OK) {
			if (requestCode == 15000) {
				Intent intent = new Intent();
				intent.putExtra("data", verifyCode);
				setResult(RESULT_OK, intent);
				finish();
				UIHelper.animSwitchActivity(activity6, AnimDisplayMode.PUSH_LEFT_EXIT);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
