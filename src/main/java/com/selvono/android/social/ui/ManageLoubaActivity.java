/*
 * Shows the back-office menu titled 后台管理 and turns taps on its six image entries into screen
 * launches. Four entries open ManageHouseListActivity with an "entertype" extra from 1 to 4. One
 * opens ManagerUserActivity, one opens CircleTongHangActivity, and the back label goes back. Every
 * click reaches the single onClick, which routes by view id, so the ids bound in onCreate decide
 * which screen each tap opens.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.IsFromManage;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.circle.CircleTongHangActivity;
import com.selvono.android.social.ui.utils.UIHelper;

public class ManageLoubaActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 返回按钮
	 */
	private TextView backButton;
	
	/**
	 * 标题
	 */
	private TextView titleText;
	
	private ImageView entryOneView;

	/**
	 * 同行
	 */
	private ImageView tongHangEntryView;
	
	private ImageView entryTwoView;
	
	/**
	 * 后台用户
	 */
	private ImageView userEntryView;

	private ImageView entryThreeView;
	
	private ImageView entryFourView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.manageloubapage);
		super.onCreate(savedInstanceState);
		backButton = (TextView)findViewById(R.id.left);
		titleText = (TextView)findViewById(R.id.title);
		titleText.setText("后台管理");
		backButton.setOnClickListener(this);
		
		// Field names do not follow the ids: tongHangEntryView is entry_five, userEntryView is
		// entry_four, entryThreeView is real_rent_entry and entryFourView is entry_three. Edit the
		// id cases in onClick, not the field names.
		entryOneView = (ImageView) findViewById(R.id.entry_one);
		tongHangEntryView = (ImageView) findViewById(R.id.entry_five);
		entryTwoView = (ImageView) findViewById(R.id.entry_two);
		userEntryView = (ImageView) findViewById(R.id.entry_four);
		entryThreeView = (ImageView) findViewById(R.id.real_rent_entry);
		entryFourView = (ImageView) findViewById(R.id.entry_three);
		userEntryView.setOnClickListener(this);
		tongHangEntryView.setOnClickListener(this);
		entryThreeView.setOnClickListener(this);
		entryOneView.setOnClickListener(this);
		entryTwoView.setOnClickListener(this);
		entryFourView.setOnClickListener(this);
	}

	/**
	 * Starts this screen from the given activity, then asks UIHelper for the push-left transition
	 * on that same activity.
	 */
	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity,ManageLoubaActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.left:
			onBackPressed();
			break;
		case R.id.entry_one:
			Intent managerIntent = new Intent(ManageLoubaActivity.this,
					ManageHouseListActivity.class);
			managerIntent.putExtra("entertype", 1);
			startActivity(managerIntent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		// Only this entry sets the static IsFromManage.isfrom flag before launching, and it is the
		// only launch branch that requests no push-left animation.
		case R.id.entry_two:
			managerIntent = new Intent(ManageLoubaActivity.this,
					ManageHouseListActivity.class);
			managerIntent.putExtra("entertype", 2);
			IsFromManage.isfrom = true;
			startActivity(managerIntent);
			break;
		case R.id.entry_three:
			managerIntent = new Intent(ManageLoubaActivity.this,
					ManageHouseListActivity.class);
			managerIntent.putExtra("entertype", 4);
			startActivity(managerIntent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.entry_four:
			managerIntent = new Intent(ManageLoubaActivity.this,
					ManagerUserActivity.class);
			startActivity(managerIntent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.entry_five:
			managerIntent = new Intent(ManageLoubaActivity.this,
					CircleTongHangActivity.class);
			startActivity(managerIntent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		// real_rent_entry sends entertype 3 while entry_three sends 4, so the numbers follow
		// neither the id names nor the field names.
		case R.id.real_rent_entry:
			managerIntent = new Intent(ManageLoubaActivity.this,
					ManageHouseListActivity.class);
			managerIntent.putExtra("entertype", 3);
			startActivity(managerIntent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		default:
			break;
		}
	}
	
}
