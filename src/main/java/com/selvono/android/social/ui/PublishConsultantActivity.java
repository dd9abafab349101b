/*
 * A consultant-message screen for one loupan that shows the loupan name passed in the launch
 * intent. onCreate binds the views and gives the back button, the send button and the house row to
 * a single PublishConsultantClickListener built from this activity. The package-private fields
 * contentEdit, loupanId, selectedTypes and progressDialog can be reached by other classes in this
 * package.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.StatisticsClickListener;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class PublishConsultantActivity extends BaseFragmentActivity {

	int loupanId;
	private TextView loupanNameView;
	private View nearbyHouseView;
	private String loupanName;
	EditText contentEdit;
	SparseBooleanArray selectedTypes;
	ProgressDialog progressDialog;
	StatisticsClickListener clickListener = new PublishConsultantClickListener(
			this);

	private TextView backButton;
	private TextView sendButton;

	/**
	 * Read from the "IsFirst" extra and false when that extra is absent.
	 */
	private boolean isFirst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.publish_consultant_layout);
		backButton = (TextView) findViewById(R.id.textview_back);
		sendButton = (TextView) findViewById(R.id.textview_forward);
		loupanNameView = (TextView) findViewById(R.id.houses_name);
		nearbyHouseView = findViewById(R.id.house_item);
		contentEdit = (EditText) findViewById(R.id.input_text);

		sendButton.setText("发送");
		selectedTypes = new SparseBooleanArray();

		// 接受传参
		Intent startIntent = getIntent();
		loupanId = startIntent.getIntExtra("LoupanId", 0);
		loupanName = startIntent.getStringExtra("LoupanName");
		isFirst = startIntent.getBooleanExtra("IsFirst", false);
		loupanNameView.setText(loupanName);
		// 域监听器
		backButton.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);
		nearbyHouseView.setOnClickListener(clickListener);
	}

	/**
	 * The caller receives the result under request code 10300 and the screen slides in from the
	 * left.
	 */
	public static void start(Activity from, int _loupanId, String _loupanName) {
		Intent i = new Intent(from, PublishConsultantActivity.class);
		i.putExtra("LoupanId", _loupanId);
		i.putExtra("LoupanName", _loupanName);
		i.putExtra("IsFrist", false);
		from.startActivityForResult(i, 10300);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		// Set before super so a finishing back press reports a cancel to the caller.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

}
