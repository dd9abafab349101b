/*
 * A short text-post screen tied to one loupan and a numeric publish type taken from the launch
 * intent. onCreate reads the extras and shows the loupan name; the send path runs in
 * isLoadingEnabled, a hook of MBaseFragmentActivity, which checks the text, shows a wait dialog
 * and passes the request to the message store with PublishByTypeSubmitCallback.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;
import android.app.ProgressDialog;

public class PublishByTypeActivity extends MBaseFragmentActivity {

	private int loupanId;
	private TextView loupanNameView;
	private View nearbyHouseView;
	private String loupanName;
	private EditText contentEdit;
	ProgressDialog waitDialog;
	private int publishType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		checkNetwork();
		showTitleBar();
		setTexts("发布", getResources().getString(R.string.menu_publish2));
		loupanNameView = (TextView) findViewById(R.id.houses_name);
		nearbyHouseView = findViewById(R.id.house_item);
		contentEdit = (EditText) findViewById(R.id.input_text);
		// 接受传参
		Intent startIntent = getIntent();
		loupanId = startIntent.getIntExtra("LoupanId", 0);
		loupanName = startIntent.getStringExtra("LoupanName");
		// -1 when the extra is missing; start always passes 3.
		publishType = startIntent.getIntExtra("iType", -1);
		loupanNameView.setText(loupanName);
	}

	/**
	 * The caller receives the result under request code 10900.
	 */
	public static void start(Activity from, int _loupanId, String _loupanName) {

		Intent i = new Intent(from, PublishByTypeActivity.class);
		i.putExtra("LoupanId", _loupanId);
		i.putExtra("LoupanName", _loupanName);
		i.putExtra("iType", 3);
		from.startActivityForResult(i, 10900);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		// The result is set before calling super so it is already in place if the back press
		// finishes the activity.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903256;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		// Blank text only shows a message; otherwise the current city id, loupan, trimmed text and
		// publish type are sent with the wait dialog open. It returns false in both cases.
		if (UiUtils.isBlank(contentEdit.getText().toString().trim())) {
			MessageDialogs.showMessageRes(getApplicationContext(),
					R.string.empty_message);
		} else {
			int userId = ModelManager.getInstance().getMessageStore().getCurrentCity()
					.getId();
			waitDialog = UIHelper.show4Wait(activity,
					2, "正在发送,请稍候...", true,
					null);
			ModelManager
					.getInstance()
					.getMessageStore()
					.queryDynamic(
							activity,
							new PublishByTypeSubmitCallback(this),
							loupanId,
							contentEdit.getText().toString().trim(),
							userId, publishType);
		}
		return false;
	}

	@Override
	public final void reload() {
	}

	@Override
	public void onClick(View v) {
	}

}
