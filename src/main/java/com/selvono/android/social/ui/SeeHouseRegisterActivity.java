/*
 * Collects a name, phone number and party size and submits a viewing-line registration after an
 * SMS code check. start decides the route: a logged-in user with a valid phone gets a confirmation
 * dialog that submits directly, and anyone else is sent to this form for result. The code button
 * validates the phone, starts CountdownThread3 and requests a code through codeCallback. Submit
 * checks each field, compares the typed code with expectedCode and sends the request through
 * registerCallback. The static successTip is chosen by type in start.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CodeWrapper;
import com.selvono.android.social.model.entity.HouseRegisterWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.SeeHouseRequester;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.PreferenceUtils;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SeeHouseRegisterActivity extends MBaseActivity {
	private String lineId, departureTime;
	private EditText nameEdit, phoneEdit, codeEdit;
	EditText countEdit;
	private Button submitButton;

	Button codeButton;
	/**
	 * type 12 is registration and 13 is booking; it selects the title and the success message.
	 * loupanId -1 means no specific property.
	 */
	int loupanId = -1, type = 12;
	/**
	 * Reset to 0 each time a new code is requested.
	 */
	int countdown = 0;
	boolean codeSent = false;
	int peopleIndex = 0;
	/**
	 * Negative means no code is known yet. Submit rejects every entry while it is negative, and
	 * copyCatpCode writes nothing.
	 */
	protected int expectedCode = -1;
	Runnable countdownTask = new SeeHouseRegisterCountdownTask(this);

	/**
	 * Preference keys for the saved name, phone and party size, read in onCreate to prefill the
	 * form.
	 */
	static String prefNameKey = "shared_preference_name";
	static String prefPhoneKey = "shared_preference_phone";
	static String prefCountKey = "shared_preference_count";
	private CountdownThread3 countdownThread;
	private ListPickerDialog peopleCountDialog;

	String countText;
	String userName;

	String phone;
	Handler handler;

	/**
	 * Static, so it is shared across instances; start overwrites it for each launch according to
	 * type.
	 */
	static String successTip = "恭喜您,报名成功!请到我的看房团中查看报名详情";

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_seehouse_register;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra keys and defaults match what start puts into the intent: type defaults to 12
		// and loupanId to -1.
		this.departureTime = getIntent().getStringExtra("DepartureTime");
		this.lineId = getIntent().getStringExtra("lineId");
		this.type = getIntent().getIntExtra("type", 12);
		this.loupanId = getIntent().getIntExtra("loupanId", -1);
		initViews();
		String debugInfo = "DepartureTime：" + departureTime + "　　lineId：" + lineId;
		// Only types 12 and 13 set a title; any other type keeps the default.
		if (type == 12) {
			setTexts(null, getResources().getString(R.string.title_see_house_register), null);
		} else if (type == 13) {
			setTexts(null, getResources().getString(R.string.title_see_house_sign_up), null);
		}

		this.nameEdit = (EditText) findViewById(R.id.see_house_register_name);
		this.phoneEdit = (EditText) findViewById(R.id.see_house_register_phone);
		this.countEdit = (EditText) findViewById(R.id.see_house_register_people_count);
		this.submitButton = (Button) findViewById(R.id.see_house_register_submit);
		this.codeEdit = (EditText) findViewById(R.id.see_house_register_code);
		this.codeButton = (Button) findViewById(R.id.see_house_register_code_button);
		initData();

		String name = PreferenceUtils.getString(prefNameKey, this);
		String phone = PreferenceUtils.getString(prefPhoneKey, this);
		String count = PreferenceUtils.getString(prefCountKey, this);
		// Each field falls back in order: the saved preference, then the current user's nickname
		// or phone. The party size falls back to "1".
		if ("".equals(name)) {
			name = ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName();
		}
		if ("".equals(phone)) {
			phone = ModelManager.getInstance().getAlbumStore().getCurrentUser().getPhone();
		}
		if ("".equals(count)) {
			count = "1";
		}
		if (!"".equals(name)) {
			this.nameEdit.setText(name);
		}
		if (!"".equals(phone)) {
			this.phoneEdit.setText(phone);
		}
		if (!"".equals(count)) {
			this.countEdit.setText(count);
			try {
				// The picker's preselected index is the party size minus one, clamped at 0. For
				// example, "3" gives index 2. A non-numeric value leaves the index at 0.
				peopleIndex = Integer.valueOf(count) - 1;
				if (peopleIndex < 0) {
					peopleIndex = 0;
				}
			} catch (Exception e) {
			}
		}
		this.submitButton.setOnClickListener(this);
		this.codeButton.setOnClickListener(this);
		this.countEdit.setOnClickListener(this);
	}

	@Override
	public final void reload() {

	}

	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_CANCELED);
		finish();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_EXIT);
		super.onBackPressed();
	}

	/**
	 * Confirmation path: the positive button, labelled cancel, only dismisses the dialog, and the
	 * negative button, labelled commit, submits through SendMessageClickListener with the given
	 * listener. Form path: the form is launched for result with requestCode, and all arguments are
	 * passed as extras.
	 */
	public static void start(final Activity activity, final int requestCode, final String lineId,
			final String departureTime, int type, int loupanId, OnCompleteListener listener) {
		if (type == 13) {
			successTip = "预约成功";
		} else {
			successTip = "恭喜您,报名成功!请到我的看房团中查看报名详情";
		}
		// Every condition must hold: the store exists, and the current user's phone is non-null,
		// non-empty and valid. Otherwise the user is sent to the form.
		if (ModelManager.getInstance().getAlbumStore() != null
				&& ModelManager.getInstance().getAlbumStore().getCurrentUser().getPhone() != null
				&& !"".equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getPhone())
				&& StringUtils.isValidPhone(ModelManager.getInstance().getAlbumStore().getCurrentUser().getPhone())) {
			new AlertDialogBuilder(activity).setMessage(
					type == 13 ? "您是否确认预约？" : "您是否确认报名？")
					.setPositiveButton(R.string.cancel, new EmptyDismissListener())
					.setNegativeButton(
							R.string.commit,
							new SendMessageClickListener(departureTime, activity, lineId, type, loupanId, listener))
					.create().show();
		} else {
			Intent intent = new Intent(activity, SeeHouseRegisterActivity.class);
			intent.putExtra("lineId", lineId);
			intent.putExtra("type", type);
			intent.putExtra("loupanId", loupanId);
			intent.putExtra("DepartureTime", departureTime);

			activity.startActivityForResult(intent, requestCode);
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
		}
	}

	private Callback<CodeWrapper> codeCallback = new SeeHouseRegisterCaptchaCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.see_house_register_submit:
			// Checks run in this order, and each one stops at its first failure with a toast:
			// phone present, phone valid, party size present, code present, code matches. Nothing
			// is sent until all of them pass.
			String codeStr = this.codeEdit.getText().toString();
			this.userName = String.valueOf(this.nameEdit.getText()).trim();
			this.phone = String.valueOf(this.phoneEdit.getText()).trim();
			this.countText = String.valueOf(this.countEdit.getText()).trim();
			if (phone == null || "".equals(phone)) {
				UiUtils.showToastOnUiThread(activity, getResources().getString(R.string.please_input_phone));
				// 提示先导入手机号码
				break;
			}
			if (!StringUtils.isValidPhone(phone)) {
				UiUtils.showToastOnUiThread(activity, "您输入的手机号码有误");
				break;
			}

			if (countText == null || "".equals(countText)) {
				UiUtils.showToastOnUiThread(activity, getResources().getString(R.string.please_input_count));
				// 提示先填写来的人数
				break;
			}

			if (StringUtils.isEmpty(codeStr)) {
				UiUtils.showToastOnUiThread(activity, "请输入验证码");
				break;
			}

			// Input that is not numeric leaves result at 0. Because parsing is numeric, "04821"
			// matches an expected code of 4821.
			int result = 0;
			try {
				result = Integer.valueOf(codeStr);
			} catch (Exception e) {
			}
			if (expectedCode < 0 || expectedCode != result) {
				UiUtils.showToastOnUiThread(activity, "验证码有误，请重新输入！");
				break;
			}
			this.codeSent = true;
			String formattedTime = "";
			// If formatting fails, an empty time string is sent.
			try {
				formattedTime = DateUtils.formatDate(DateUtils.formatDate(departureTime));
			} catch (Exception e) {

			}
			SeeHouseRequester atStore = ModelManager.getInstance().getAtStore();
			atStore.requestHouseRegister(activity, registerCallback, lineId, userName, phone, countText, formattedTime,
					type, loupanId);
			// Shown after the request starts; registerCallback receives the outcome.
			showLoading();
			break;
		case R.id.see_house_register_people_count:
			showPeopleCountPicker();
			break;

		case R.id.see_house_register_code_button:

			try {
				// Validates the phone before anything else, so an invalid number neither disables
				// the button nor starts the countdown.
				this.phone = this.phoneEdit.getText().toString().trim();
				if (StringUtils.isEmpty(phone)) {
					UiUtils.showToastOnUiThread(activity, "请输入手机号码");
					break;
				}
				if (!StringUtils.isValidPhone(phone)) {
					UiUtils.showToastOnUiThread(activity, "您输入的手机号码有误");
					break;
				}
				// A new code invalidates the previous one. The button stays disabled while a new
				// Handler and countdown thread are started for this request, and then the code is
				// requested for this phone.
				this.codeSent = false;
				codeButton.setEnabled(false);
				countdown = 0;
				handler = new Handler();
				countdownThread = new CountdownThread3(this);
				countdownThread.start();
				SeeHouseRequester houseService = ModelManager.getInstance().getAtStore();
				houseService.requestCodeWithCallback(activity, codeCallback, phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * The countdown task posts through handler, so it exists before any code is requested.
	 */
	private void initData() {
		handler = new Handler();
	}

	/**
	 * Puts the code the server sent into the code field.
	 */
	final void copyCatpCode() {
		// Writes only when a code is known, so the field is left as it is before any code arrives.
		if (expectedCode >= 0) {
			codeEdit.setText(String.valueOf(expectedCode));
		}
	}

	private void showPeopleCountPicker() {
		// The choices come from a string array resource, with the current peopleIndex preselected.
		// The chosen value is handled by SeeHouseRegisterRatingListener.
		String[] rating = this.getResources().getStringArray(R.array.resource_see_house_people_number);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < rating.length; i++) {

			items.add(rating[i]);
		}
		peopleCountDialog = new ListPickerDialog(this, items, peopleIndex);
		peopleCountDialog.setCanceledOnTouchOutside(true);
		peopleCountDialog.setMessageText("报名人数");
		peopleCountDialog.setListener(new SeeHouseRegisterRatingListener(this));
		peopleCountDialog.show();
	}

	private Callback<HouseRegisterWrapper> registerCallback = new SeeHouseRegisterCallback(this);

}
