/*
 * The user picks one reason in a radio group and sends it for the group named by the "groupId"
 * extra. The progress dialog is built once in onCreate and shown on each send. The request goes
 * through a new CaptchaProvider, with ReportCallback handling the result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.widget.LoadingDialog;

/**
 * Reports a group chat (ChatInfoActivity's "report"): the chosen reason goes to the server with
 * the "groupId" extra; ReportCallback shows the outcome.
 */
public class ReportGroupChatActivity extends Activity implements View.OnClickListener {

	Dialog progressDialog;
	private RadioGroup reasons;
	private int groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_groupchat);
		// A missing extra gives 0, which is then sent as "0".
		groupId = getIntent().getIntExtra("groupId", 0);
		reasons = (RadioGroup) findViewById(R.id.report_reasons);
		findViewById(R.id.txtNavReturn).setOnClickListener(this);
		findViewById(R.id.txtNavOperate).setOnClickListener(this);
		progressDialog = LoadingDialog.showWithResId(this, R.string.prompt_requesting_data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtNavReturn:
			finish();
			break;
		case R.id.txtNavOperate:
			// RadioGroup returns -1 when nothing is checked, so tapping send does nothing until a
			// reason is chosen.
			if (reasons.getCheckedRadioButtonId() == -1) {
				break;
			}
			// The reason sent is the checked button's visible label, so changing the label strings
			// changes what the server receives.
			String content = ((RadioButton) findViewById(reasons.getCheckedRadioButtonId())).getText().toString();
			progressDialog.show();
			new CaptchaProvider(getApplicationContext()).reportGroup(this, new ReportCallback(this),
					String.valueOf(groupId), content);
			break;
		default:
			break;
		}
	}
}
