/*
 * First-start screen offering phone login or registration. The button and the text link each get
 * their own click listener class, built with this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * First-start screen: log in or register with a phone number.
 */
public class LoginFristActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_first);
		findViewById(R.id.btn_register_phone).setOnClickListener(new RegisterPhoneModeZeroClickListener(this));
		findViewById(R.id.tv_register_phone).setOnClickListener(new RegisterPhoneModeOneClickListener(this));
	}

	/**
	 * Opens this screen from any activity and plays the fade on the caller. The fade follows
	 * startActivity so that it applies to this switch.
	 */
	public static void start(Activity from) {
		from.startActivity(new Intent(from, LoginFristActivity.class));
		UIHelper.animSwitchActivity(from, AnimDisplayMode.FADE);
	}
}
