/*
 * Shows a block of text passed in the launching intent on its own screen, under a fixed title,
 * with a back button in the title bar.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.FaceParser;

public class FullTextActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton;
	private TextView titleView;
	private TextView fullTextView;
	/**
	 * Read from the "full_text" extra; onCreate calls toString on it, so the launching intent must
	 * supply that extra.
	 */
	private CharSequence fullText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_text);
		backButton=(TextView)findViewById(R.id.btTitleBack);
		titleView=(TextView)findViewById(R.id.tvTitleText);
		fullTextView=(TextView)findViewById(R.id.full_text);
		titleView.setText(R.string.label_full_text);
		backButton.setOnClickListener(this);
		fullText = getIntent().getCharSequenceExtra("full_text");
		// The text goes through FaceParser as a String instead of being set directly, and the
		// parser fills fullTextView.
		FaceParser.getInstance().parsePhiz(fullTextView, fullText.toString());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title-bar back button routes through onBackPressed, so it behaves the same as the
		// system back key.
		case R.id.btTitleBack://返回
			onBackPressed();
			break;

		default:
			break;
		}
	}
}
