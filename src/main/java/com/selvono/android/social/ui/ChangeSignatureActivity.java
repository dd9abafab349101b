/*
 * Lets the user edit a text signature passed in through the "userSign" extra and submit it through
 * the album store of ModelManager. onCreate fills the editor with the current signature and places
 * the cursor at its end. The save button calls saveSignature, and the back control leaves with a
 * top-to-bottom animation. The update result goes to submitCallback, and key events on the editor
 * go to ChangeSignatureKeyListener; both are built with this activity.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.NumerableEditText;

public class ChangeSignatureActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleView;
	private TextView backView;
	private TextView saveView;
	private NumerableEditText signEditor;
	private EditText editText;
	/** 签名 **/
	String signature;

	// Callbacks
	private Callback<Void> submitCallback = new ChangeSignatureCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_signature_layout);
		titleView = (TextView) findViewById(R.id.tv_title);
		backView = (TextView) findViewById(R.id.tv_back);
		saveView = (TextView) findViewById(R.id.tv_actionbar_right);
		signEditor = (NumerableEditText) findViewById(R.id.ev_user_sign);
		// The plain EditText inside the NumerableEditText is the view that the rest of the
		// activity reads and writes.
		editText = signEditor.getEditText();
		saveView.setText((R.string.btn_save));
		saveView.setVisibility(View.VISIBLE);
		saveView.setOnClickListener(this);
		titleView.setText(R.string.title_change_sign);
		backView.setOnClickListener(this);
		saveView.setOnClickListener(this);
		String signature = getIntent().getStringExtra("userSign");
		editText.setText(signature);
		// A selection at the text length puts the cursor after the last character, so typing adds
		// to the existing signature.
		editText.setSelection(signature.length());
		editText.setOnKeyListener(new ChangeSignatureKeyListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so that this pair of animations replaces the default exit
		// transition.
		overridePendingTransition(R.anim.push_from_top,
				R.anim.push_to_bottom);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			onBackPressed();
			break;
		case R.id.tv_actionbar_right:
			saveSignature();
			break;
		default:
			break;
		}

	}

	/**
	 * 保存签名
	 */
	final void saveSignature() {
		// The text is trimmed first, so input of only spaces counts as empty. An empty result is
		// still submitted, as an empty string, through the same updateSignature call and callback.
		signature = editText.getText().toString().trim();
		if (!TextUtils.isEmpty(signature)) {
			ModelManager.getInstance().getAlbumStore()
					.updateSignature(this, submitCallback, signature);
		} else {
			ModelManager.getInstance().getAlbumStore()
					.updateSignature(this, submitCallback, "");
		}
	}
}
