package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * The signed-in user's profile ("edit profile" in the Mine hub): each row shows a value of the
 * stored user and opens its editor. Returns RESULT_OK, so the hub refreshes.
 */
public class PersonalInfoActivity2 extends BaseActivity implements View.OnClickListener {

	String userId;
	Dialog passwordDialog;

	private TextView nicknameText;
	private TextView sexText;
	private TextView regionText;
	private TextView signatureText;
	private TextView emailText;
	private TextView phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypersonal_info);
		((TextView) findViewById(R.id.title_text)).setText(R.string.title_personal_info);
		findViewById(R.id.title_left_btn).setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.personal_info_nickname_tv);
		sexText = (TextView) findViewById(R.id.personal_info_sex_tv);
		regionText = (TextView) findViewById(R.id.personal_info_region_tv);
		signatureText = (TextView) findViewById(R.id.personal_info_signature_tv);
		emailText = (TextView) findViewById(R.id.personal_info_email_tv);
		phoneText = (TextView) findViewById(R.id.personal_phone_account_tv);
		nicknameText.setOnClickListener(this);
		regionText.setOnClickListener(this);
		signatureText.setOnClickListener(this);
		emailText.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		findViewById(R.id.personal_info_account_tv).setOnClickListener(this);
		findViewById(R.id.personal_info_password_tv).setOnClickListener(this);
		findViewById(R.id.personal_info_account_bound_tv).setOnClickListener(this);
		setResult(RESULT_OK);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Editors store the new values on the user, so the rows are read again on every return.
		UserDetail user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		userId = user.getUserID();
		nicknameText.setText(user.getNickName());
		// The sex is stored as a code: "1" is male and "0" female, as the other profile displays read it.
		String sex = user.getSex();
		sexText.setText("1".equals(sex) ? getString(R.string.male) : "0".equals(sex) ? getString(R.string.female) : "");
		regionText.setText(user.getAddress());
		signatureText.setText(user.getSignature());
		emailText.setText(user.getEmail());
		phoneText.setText(user.getPhone());
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.title_left_btn:
			onBackPressed();
			return;
		case R.id.personal_info_nickname_tv:
			intent = new Intent(this, ChangeNicknameActivity.class).putExtra("nickname", nicknameText.getText().toString());
			break;
		case R.id.personal_info_region_tv:
			intent = new Intent(this, SwitchRegionActivity.class);
			break;
		case R.id.personal_info_signature_tv:
			intent = new Intent(this, ChangeSignatureActivity.class).putExtra("userSign", signatureText.getText().toString());
			break;
		case R.id.personal_info_email_tv:
			intent = new Intent(this, ChangeEmailActivity.class).putExtra("email", emailText.getText().toString());
			break;
		case R.id.personal_phone_account_tv:
			intent = new Intent(this, ChangePhoneActivity.class).putExtra("phone", phoneText.getText().toString());
			break;
		case R.id.personal_info_account_tv:
			intent = new Intent(this, MineAccountActivity.class);
			break;
		case R.id.personal_info_account_bound_tv:
			intent = new Intent(this, AccountBoundActivity.class);
			break;
		case R.id.personal_info_password_tv:
			// The account state decides: no phone bound gives a notice, otherwise the password
			// screen opens in the mode the state asks for.
			Dialog dialog = LoadingDialog.showWithMessage(this, getResources().getString(R.string.loading));
			dialog.show();
			ModelManager.getInstance().getAlbumStore().logout(this, new PasswordCheckCallback(this, dialog));
			return;
		default:
			return;
		}
		startActivity(intent);
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
	}
}
