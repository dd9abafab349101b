/*
 * Shows the ask detail title and hands the back and voice buttons to listener classes that receive
 * this activity, playing the push-right transition on back.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class AskHomeActivity extends BaseActivity {
	private TextView backButton, titleText;
	private ImageButton actionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_home);
		backButton = (TextView) findViewById(R.id.top_bar_back);
		titleText = (TextView) findViewById(R.id.top_bar_title);
		titleText.setText(R.string.ask_detail);
		backButton.setOnClickListener(new AskHomeBackClickListener(this));
		actionButton = (ImageButton) findViewById(R.id.voice_button);
		actionButton.setOnClickListener(new AskHomeVibrateClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Calling super first finishes the screen, and the animation then overrides the default
		// exit transition.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
}
