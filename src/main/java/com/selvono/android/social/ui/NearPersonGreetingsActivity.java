/*
 * Lets the user type a greeting for the user named by the "userId" extra and sends it through
 * CaptchaProvider. A loading dialog shows until NearPersonGreetingsCallback gets the result.
 * launch opens the screen with a push-left transition, and going back plays push-right.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * Writes a greeting to the person shown (User/Greet). On success the done state shows and the
 * screen closes two seconds later.
 */
public class NearPersonGreetingsActivity extends BaseActivity implements View.OnClickListener {

	EditText messageInput;
	Dialog loadingDialog;
	Dialog dialog;
	Handler handler = new NearPersonGreetingsHandler(this);
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_greetings);
		// Null if the screen was opened without the extra; it is passed on unchanged when sending.
		userId = getIntent().getStringExtra("userId");
		((TextView) findViewById(R.id.title_text)).setText(R.string.say_hello);
		messageInput = (EditText) findViewById(R.id.content);
		findViewById(R.id.title_left_btn).setOnClickListener(this);
		findViewById(R.id.title_right_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			onBackPressed();
			break;
		case R.id.title_right_btn:
			// Trimmed first, so a message of only spaces counts as empty: nothing is sent and no
			// dialog appears.
			String message = messageInput.getText().toString().trim();
			if (message.length() == 0) {
				break;
			}
			// A new dialog is built on each send that passes the empty check.
			loadingDialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			loadingDialog.show();
			new CaptchaProvider(getApplicationContext()).sendGreeting(this, new NearPersonGreetingsCallback(this), userId, message);
			break;
		default:
			break;
		}
	}

	public static void launch(Activity from, String userId) {
		Intent intent = new Intent(from, NearPersonGreetingsActivity.class);
		intent.putExtra("userId", userId);
		from.startActivity(intent);
		// Runs after startActivity so the transition applies to this switch.
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so the push-right transition replaces the default close
		// animation.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
}
