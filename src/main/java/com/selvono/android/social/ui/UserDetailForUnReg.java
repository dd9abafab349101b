/*
 * Shows a contact who has no account yet, taken from the "UserDetail" extra, with their name,
 * their phone and a note built from the name. The invite button sends them a fixed invitation text
 * through the data cache's share call, addressed to that phone number.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.base.BaseActivity;

/**
 * Description: 详细资料
 */
public class UserDetailForUnReg extends BaseActivity implements View.OnClickListener {
	private TextView backButton;
	private TextView nameText, phoneText;
	private TextView tipText;
	private Button inviteButton;
	private UserDetail userDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail_unreg_view);
		backButton = (TextView) findViewById(R.id.btn_left);
		backButton.setOnClickListener(this);
		TextView titileText = (TextView) findViewById(R.id.tv_main_title);
		titileText.setText("详细资料");

		nameText = (TextView) findViewById(R.id.user_detail_name);
		phoneText = (TextView) findViewById(R.id.user_detail_phone);
		tipText = (TextView) findViewById(R.id.user_detail_tip);
		inviteButton = (Button) findViewById(R.id.user_detail_invite);
		inviteButton.setOnClickListener(this);
		// The extra must be present, because its name and phone are read straight away and a
		// missing one throws.
		userDetail = (UserDetail) getIntent().getSerializableExtra("UserDetail");
		nameText.setText(userDetail.getName());
		phoneText.setText("手机号:" + userDetail.getPhone());
		String tipStr = userDetail.getName() + "还未开通楼吧";
		tipText.setText(tipStr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.user_detail_invite:
			// Passes the contact's phone and a fixed invitation text; the final argument is null.
			ModelManager.getInstance().getDataCache()
					.share(getApplicationContext(), 7, userDetail.getPhone(), "我在用楼吧，可以看到很多楼盘的评论，超真实，赶紧下一个，一起来看吧", null);
			break;
		default:
			break;
		}
	}

}
