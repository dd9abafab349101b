/*
 * Shows a static status screen whose title and status line depend on the integer "type" extra set
 * by launch. Type 1 and type 0 each pick their own pair of strings. Any other value falls back to
 * the customer-service title and the fifth status string, including the -1 default used when the
 * extra is missing. Loading is disabled and reload does nothing.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 业务流程与盘公示
 */
public class SeeHouseBusinessProcessesAnnounceActivity extends MBaseActivity {

	/**
	 * Holds -1 until onCreate reads the extra, and -1 is also the default when the extra is
	 * absent.
	 */
	int type = -1;

	private TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		type = getIntent().getIntExtra("type", -1);

		statusText = (TextView) findViewById(R.id.see_house_business_processes_status);
		if (type == 1) {
			setTexts(null, getResources().getString(R.string.see_house_exam_status_2),
					null);
			statusText.setText(getResources().getString(
					R.string.see_house_exam_status_3));
		} else if (type == 0) {
			setTexts(null, getResources().getString(R.string.see_house_exam_status_1),
					null);
			statusText.setText(getResources().getString(
					R.string.see_house_exam_status_4));
		} else {
			setTexts(null, getResources().getString(
					R.string.hint_call_kefu), null);
			statusText.setText(getResources().getString(
					R.string.see_house_exam_status_5));
		}

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_see_house_business_processes_announce;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public final void reload() {

	}

	public static void launch(Activity activity, int type) {
		Intent intent = new Intent(activity,
				SeeHouseBusinessProcessesAnnounceActivity.class);
		// onCreate reads the int back under the same "type" key.
		intent.putExtra("type", type);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

}
