/*
 * Lets the user log in with a phone number that arrives as an intent extra and a password typed
 * into the input field. Typing toggles the clear button and enables the next button, and the next
 * button sends both values to AccountService.loginByPassword with a PhoneLoginCallback. Clicking
 * the country code opens a confirmation dialog wired to PhoneLoginClickListener. currentDialog
 * records the most recently shown tracked dialog so that back can close it before leaving the
 * screen.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class PhoneNumberLoginActivity extends BaseActivity implements TextWatcher , View.OnClickListener {

	private View backButton = null;
	private TextView hintText = null;
	private TextView nextButton = null;
	private EditText phoneInput = null;
	private Button clearButton;
	private TextView countryCodeView = null;

	/**
	 * Taken from getAlbumStore in onCreate and used only by the next button to start the login
	 * request.
	 */
	AccountService phoneService = null;
	/**
	 * Read in onCreate from the "phoneNumber" extra, so the caller must supply it. It is shown in
	 * the confirmation dialog and sent, without spaces, as the login account.
	 */
	String phoneNumber = null;
	Dialog loadingDialog = null;
	/**
	 * Holds the dialog that a first back press dismisses. onBackPressed resets it to null.
	 */
	Dialog currentDialog = null;
	Dialog confirmDialog = null;
	Dialog noticeDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_number_step_one);

		backButton = this.findViewById(R.id.actionbar_modify_button_left);
		hintText = (TextView) this.findViewById(R.id.actionbar_modify_text);
		nextButton = (TextView) this.findViewById(R.id.actionbar_modify_button_right);

		phoneInput = (EditText) this.findViewById(R.id.phone_number_step_input);
		countryCodeView = (TextView) this.findViewById(R.id.phone_number_step_input_country_code);
		hintText.setText(getResources().getString(R.string.modify_phone_number_success));
		nextButton.setText(getString(R.string.next));
		hintText.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);
		// Starts disabled because the input is empty. onTextChanged turns it on once any character
		// is present.
		nextButton.setEnabled(false);

		backButton.setOnClickListener(this);
		countryCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(this);

		phoneService = ModelManager.getInstance().getAlbumStore();
		Intent in = getIntent();
		Bundle extra = in.getExtras();
		phoneNumber = extra.getString("phoneNumber");

		clearButton = (Button) findViewById(R.id.btnClear);
		clearButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnClear:
			phoneInput.setText("");
			break;
		case R.id.actionbar_modify_button_left:
			onBackPressed();
			break;
		case R.id.phone_number_step_input_country_code:
			// The loading dialog is handed to PhoneLoginClickListener but is not stored in
			// currentDialog. Only the confirmation dialog built below is, so back closes that one.
			Dialog dialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.setTitle(getResources().getString(R.string.request_vc));
			builder.setMessage(getResources().getString(R.string.confirm_phone_number) + "+86  " + phoneNumber);
			// The OK label is attached as the negative button and handled by
			// PhoneLoginClickListener. Cancel is the positive button and goes to
			// PhoneLoginDialogDismissListener.
			builder.setNegativeButton(R.string.ok, new PhoneLoginClickListener(this, dialog));
			builder.setPositiveButton(R.string.cancel, new PhoneLoginDialogDismissListener(this));
			currentDialog = builder.create();
			currentDialog.show();
			break;
		case R.id.actionbar_modify_button_right:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard before the loading dialog covers the screen.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			currentDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			currentDialog.show();
			// Whitespace-only input enables the next button, but after trimming its length is
			// zero, so no login is sent. The loading dialog is still shown and stays tracked in
			// currentDialog.
			if (phoneInput.getText().toString().trim().length() > 0) {
				// The account has its spaces removed, so "1 23 45" becomes "12345". The password
				// is only trimmed, so inner spaces are kept.
				phoneService.loginByPassword(this, new PhoneLoginCallback(this), phoneNumber.toString().trim()
						.replace(" ", ""), phoneInput.getText().toString().trim());
			}
			break;

		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any non-empty text shows the clear button, enables next and stretches the glyphs to 1.2.
		// Clearing the field undoes all three.
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
			nextButton.setEnabled(true);
			phoneInput.setTextScaleX(1.2f);
		} else {
			clearButton.setVisibility(View.GONE);
			nextButton.setEnabled(false);
			phoneInput.setTextScaleX(1f);
		}
	}

	@Override
	public void onBackPressed() {
		// With a tracked dialog open, the first back press only dismisses it. The next back press
		// finishes the activity.
		if (currentDialog != null) {
			currentDialog.dismiss();
			currentDialog = null;
		} else {
			super.onBackPressed();
		}
	}
}
