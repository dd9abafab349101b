/*
 * Asks for an invite code in a single field with a next button. The next and back handling lives
 * in the listener classes, which are given this activity.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class VerifyInviteCodeActivity extends BaseActivity{

	private View backButton;
	private TextView titleView;
	private Button submitButton;
	EditText inviteCodeInput;
	
	String inviteCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_code);
		
		titleView = (TextView)findViewById(R.id.title);
		// The title is set from a literal string, not a string resource.
		titleView.setText("输入邀请码");
		
        submitButton = (Button) findViewById(R.id.next);
		backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(new VerifyInviteBackListener(this));
		inviteCodeInput = (EditText) findViewById(R.id.invite_code_input);
		
		submitButton.setOnClickListener(new VerifyInviteClickListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// Does not call super.onBackPressed(), so the back key only runs the bottom-exit
		// transition through UIHelper.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}

}
