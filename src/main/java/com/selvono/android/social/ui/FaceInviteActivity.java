/*
 * Shows the face-to-face invite screen, with a title and a done button whose click is handled by a
 * FaceInviteBackClickListener holding this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 当面邀请时界面
 */
public class FaceInviteActivity extends Activity {

	private TextView titleView;
	
	private TextView inviteButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		titleView = (TextView)this.findViewById(R.id.textview_invite_title);
		titleView.setText("当面邀请");
		
		inviteButton = (TextView)this.findViewById(R.id.button_invite_done);
		inviteButton.setOnClickListener(new FaceInviteBackClickListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// The slide-right transition is applied after the back press finishes the activity, the
		// reverse of the slide-left used by start.
		super.onBackPressed();
		
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, FaceInviteActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
