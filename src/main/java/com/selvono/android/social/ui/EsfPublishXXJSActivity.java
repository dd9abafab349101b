/*
 * Edits a free-text house description: the caller's text arrives in the "content" extra and is put
 * into the edit box, and the title bar offers back and done actions while a separate control
 * clears the text. Launch uses request code 1000000014, and each button delegates to its own
 * listener class that holds this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;

/**
 * 编辑房源发布的详细信息
 */
public class EsfPublishXXJSActivity extends BaseActivity {
	public static void launch(Activity activity,String content) {
		Intent intent = new Intent(activity, EsfPublishXXJSActivity.class);
		intent.putExtra("content", content);
		activity.startActivityForResult(intent, 
				1000000014);
	}

	private TextView titleView;
	private TextView backButton;
	EditText contentEdit;
	private TextView cancelButton;
	private TextView doneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_xxjs);
		Intent intent = getIntent();

		contentEdit = (EditText) findViewById(R.id.esf_xxjs_content);
		// A missing "content" extra yields null, which setText shows as an empty box.
		contentEdit.setText(intent.getStringExtra("content"));

		cancelButton = (TextView) findViewById(R.id.esf_xxjs_clear);
		cancelButton.setOnClickListener(new PublishXXJSClearClickListener(this));
		titleView = (TextView) findViewById(R.id.fragment_title);
		titleView.setText("房源描述");

		backButton = (TextView) findViewById(R.id.fragment_back);
		backButton.setOnClickListener(new PublishXXJSBackClickListener(this));

		doneButton = (TextView) findViewById(R.id.fragment_right_text);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setText("完成");
		doneButton.setOnClickListener(new PublishXXJSConfirmClickListener(this));
	}
	

	@Override
	public void onBackPressed() {
		// The custom transition is set after super so it applies to this activity closing.
		super.onBackPressed();
		overridePendingTransition(R.anim.center_close, R.anim.enter_exit);
	}
}
