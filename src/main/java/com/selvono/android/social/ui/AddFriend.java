/*
 * Presents an add-friend menu with a back button and three entries: phone contacts, a WeChat share
 * and Sina. onCreate registers the activity itself as the click listener for all four views, and
 * onClick picks the action by view id.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.WechatShareHelper;
import com.selvono.android.social.ui.base.BaseActivity;

public class AddFriend extends BaseActivity implements View.OnClickListener
{
	private TextView backView;
	private TextView titleView;
	private TextView contactsButton;
	private TextView smsButton;
	private TextView sinaButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_activity_add_friend);

		backView = (TextView) findViewById(R.id.back_view);
		titleView = (TextView) findViewById(R.id.title_text);
		backView.setOnClickListener(this);
		titleView.setText(R.string.x_title_add_firend);

		// 手机通讯录
		contactsButton = (TextView) findViewById(R.id.add_friend_1);
		contactsButton.setOnClickListener(this);
		smsButton = (TextView) findViewById(R.id.add_friend_2);
		smsButton.setOnClickListener(this);
		sinaButton = (TextView) findViewById(R.id.add_friend_3);
		sinaButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_view:
				onBackPressed();
				break;
			case R.id.add_friend_1:
				startActivity(new Intent(this, AddFriendForContacts.class));
				break;
			case R.id.add_friend_2:
				// Unlike the other entries, this one opens no screen; a new share helper is
				// created on each click.
				new WechatShareHelper().shareToWechat(this);
				break;
			case R.id.add_friend_3:
				startActivity(new Intent(this, AddFriendForSina.class));
				break;
		}
	}

}
