/*
 * Shows the current user's account page: a name, seven info values, a row for setting the Louba
 * number and a logout row. onCreate binds views and listeners, then refreshUserName loads the user
 * from the album store. onClick and onActivityResult both rely on that stored user. The Louba row
 * opens SettingLoubaNumberActivity under request code 20005, and a successful result is passed
 * back to this screen's caller before the name is reread.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class MineAccountActivity extends BaseActivity implements View.OnClickListener{
	TextView backButton;
	TextView titleText;
	TextView logoutButton;
	TextView userNameText;
	View loubaNumberRow;
	/**
	 * Current user from the album store, replaced on each refreshUserName; onClick reads it, so it
	 * must be set before any click, which the end of onCreate ensures.
	 */
	UserDetail user;
	Dialog dialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_account);
	
		backButton=(TextView)findViewById(R.id.layout_header_backBtn);
		titleText=(TextView)findViewById(R.id.title);
		infoRow1=findViewById(R.id.row2_1);
		infoRow2=findViewById(R.id.row2_4);
		infoRow3=findViewById(R.id.row2_2);
		infoRow4=findViewById(R.id.row3_2);
		infoRow5=findViewById(R.id.row2_3);
		infoRow6=findViewById(R.id.row3_1);
		infoRow7=findViewById(R.id.row3_3);
		loubaNumberRow=findViewById(R.id.row2_0);
		logoutButton=(TextView)findViewById(R.id.row2_5);
		infoValueText1=(TextView)findViewById(R.id.tv2);
		infoValueText2=(TextView)findViewById(R.id.tv3);
		infoValueText3=(TextView)findViewById(R.id.tv4);
		infoValueText4=(TextView)findViewById(R.id.tv6);
		infoValueText5=(TextView)findViewById(R.id.tv7);
		infoValueText6=(TextView)findViewById(R.id.tv8);
		infoValueText7=(TextView)findViewById(R.id.tv9);
		
		userNameText=(TextView)findViewById(R.id.text_name);
		
		titleText.setText(R.string.title_account);
		backButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		loubaNumberRow.setOnClickListener(this);
		
		// All seven values start as the not-set text; nothing in this class writes them again.
		infoValueText1.setText(R.string.info_not_set);
		infoValueText2.setText(R.string.info_not_set);
		infoValueText3.setText(R.string.info_not_set);
		infoValueText4.setText(R.string.info_not_set);
		infoValueText5.setText(R.string.info_not_set);
		infoValueText6.setText(R.string.info_not_set);
		infoValueText7.setText(R.string.info_not_set);
		refreshUserName();
	}
	
	/**
	 * Reloads the user and shows its name only when non-empty; a null or empty name leaves the
	 * name view holding whatever text it already had.
	 */
	private void refreshUserName() {
		user=ModelManager.getInstance().getAlbumStore().getCurrentUser();
		if(!TextUtils.isEmpty(user.getUserName())){
			userNameText.setText(user.getUserName());
		}
	}

	TextView infoValueText1;
	TextView infoValueText2;
	TextView infoValueText3;
	TextView infoValueText4;
	TextView infoValueText5;
	TextView infoValueText6;
	TextView infoValueText7;
	View infoRow1;
	View infoRow2;
	View infoRow3;
	View infoRow4;
	View infoRow5;
	View infoRow6;
	View infoRow7;

	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.layout_header_backBtn:
				onBackPressed();
				break;
			case R.id.row2_0:
				// Only a user with a null name can open the setter; an empty-string name does not
				// pass this check, although refreshUserName treats it as unset.
				if(user.getUserName()==null){
					Intent signIntent = new Intent(this,SettingLoubaNumberActivity.class);
					// 20005 must match the case in onActivityResult, or the refresh after setting
					// the number never runs.
					startActivityForResult(signIntent, 20005);
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
				}
				break;
			case R.id.row2_5:
				// The dialog is shown before logout starts and is handed to the callback together
				// with this activity.
				Dialog dialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.processing));
				dialog.show();
				ModelManager.getInstance().getAlbumStore().logout(this,new AccountResultCallback(this,dialog));
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case 20005:
				if(resultCode==RESULT_OK){
					// Forwards success to whoever started this screen, then rereads the user so
					// the new name shows.
					setResult(RESULT_OK);
					refreshUserName();
				}
				break;
		}
	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide-out animation is applied after the default back handling.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
}
