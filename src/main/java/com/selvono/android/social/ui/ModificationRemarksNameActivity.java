/*
 * Edits the remarks name shown for another user. The UserDetail comes from the "object" extra. The
 * starting text is the preference stored under that user's ID, or else the user's remarks name, or
 * else the nickname. On finish, a changed value is sent through CaptchaProvider.updateRemarksName,
 * written to the setting store and saved in preferences. The screen then closes without waiting
 * for the callback.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class ModificationRemarksNameActivity extends BaseActivity implements View.OnClickListener{
	private TextView backButton;
	private TextView titleText;
	private TextView saveButton;
	private EditText remarksEdit;
	private CaptchaProvider remarksService;
	private UserDetail user;
	/**
	 * Value the edit started from; it stays null when the nickname fallback was used, which makes
	 * any save send an update.
	 */
	private String originalRemarks;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modification_remarks_name);
		backButton=(TextView)findViewById(R.id.layout_header_backBtn);
		backButton.setText(R.string.personal_about);
		backButton.setOnClickListener(this);
		titleText=(TextView)findViewById(R.id.title);
		titleText.setText(R.string.modification_remarks);
		saveButton = (TextView)findViewById(R.id.layout_header_rightBtn);
		saveButton.setText(R.string.finish);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(this);
		// Requires extras holding a Serializable UserDetail under "object"; with no extras at all,
		// getExtras returns null and this line throws.
		user=(UserDetail) getIntent().getExtras().getSerializable("object");
		remarksEdit=(EditText) findViewById(R.id.ed_modification_rlname);
		AppPreferences prefs = new AppPreferences(getApplicationContext());
		this.originalRemarks = prefs.getConfigValue(user.getUserID());
		if(this.originalRemarks!=null)  {
			remarksEdit.setText(this.originalRemarks);
		}else if(user.getRemarksName()!=null) {
			this.originalRemarks = user.getRemarksName();
			remarksEdit.setText(user.getRemarksName());
		}else{
			remarksEdit.setText(user.getNickName());
		}
		remarksService = new CaptchaProvider(getApplicationContext());
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.layout_header_backBtn:
			this.finish();
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			break;
		case R.id.layout_header_rightBtn:
			// Compares trimmed text, so "abc " against a stored "abc" counts as unchanged and
			// nothing is written; when something is written, the untrimmed edit text is used.
			if(originalRemarks==null||!originalRemarks.toString().trim().equals(remarksEdit.getText().toString().trim())) {
				remarksService.updateRemarksName(this, new RemarksNameCallback(this),user.getUserID(), remarksEdit.getText().toString());
				ModelManager.getInstance().getSettingStore().updateUserField(user.getUserID(), remarksEdit.getText().toString());
				AppPreferences prefs = new AppPreferences(getApplicationContext());
				prefs.putConfigValue(user.getUserID(), remarksEdit.getText().toString());
			}
			this.finish();
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
}
