/*
 * A form for requesting points from chosen contacts. Receivers come back from
 * SelectContactForAtActivity under request code 14002 and are joined into comma-separated id and
 * nickname strings. The send tap parses the amount and calls requestJifen with both strings and
 * the message text, and the outcome goes to MoneyGetCallback. The base class gets the layout
 * through getLayoutId, and the screen enters from the bottom and leaves toward it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.TaoYaoJfen;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public class ActivityMoneyGet extends MBaseFragmentActivity implements
		View.OnClickListener {

	private View selectContactView;
	private Button confirmButton;
	private TextView receiversText;
	private View keyboardView;
	private FocusableInputHandler keyboardHelper;
	private String userIds;
	private String userNames;
	private EditText contentEdit;
	EditText amountEdit;
	TextView messageText;
	ArrayList<UserDetail> selectedUsers;
	/**
	 * Built at field initialisation, so it exists before onCreate; it receives this activity.
	 */
	Callback<TaoYaoJfen> moneyGetListener = new MoneyGetCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectContactView = findViewById(R.id.text_select_receivers);
		confirmButton = (Button) findViewById(R.id.button_send);
		confirmButton.setText("确定");
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(this);
		selectContactView.setOnClickListener(this);
		// 蜂蜜数目
		keyboardView = findViewById(R.id.text_honey_counts);
		messageText = (TextView) findViewById(R.id.text_message);
		keyboardView.setOnClickListener(this);
		amountEdit = (EditText) findViewById(R.id.edit_honey_counts);
		receiversText = (TextView) findViewById(R.id.text_receivers);
		contentEdit = (EditText) findViewById(R.id.edit_comment);
		keyboardHelper = new FocusableInputHandler();
		// Writes the "IsGetMoney" flag into this activity's own intent, so any later getIntent()
		// read sees true.
		getIntent().putExtra("IsGetMoney", true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_job_enterprise_ask;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return true;
	}

	@Override
	public final void reload() {

	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, ActivityMoneyGet.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_send:
			// -1 stands for text that did not parse, empty text included. Only negative values are
			// rejected, so "0" passes, and "12" gives 12.
			int count = -1;
			try {
				count = Integer.parseInt(amountEdit.getText().toString());
			} catch (Exception e) {
			}
			
			// A request needs a parsed non-negative amount and a non-empty id string. userIds
			// stays null until a contact pick comes back with RESULT_OK.
			if (count < 0 || userIds == null || userIds.equals("")) {
				Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
			} else {
				ModelManager
						.getInstance()
						.getMessageStore()
						.requestJifen(activity, moneyGetListener, userIds, count,
								messageText.getText().toString(), userNames);
			}
			break;
		case R.id.text_select_receivers:
			// The current selection is passed along, and the picker's result returns to
			// onActivityResult under the same code 14002.
			SelectContactForAtActivity.launch(this, 14002, selectedUsers);
			break;
		case R.id.text_honey_counts:
			// Attaches the helper to the window's content root, shows it, toggles the keyboard
			// through the base class, and then moves focus to the comment field.
			keyboardHelper.init(
					findViewById(android.R.id.content),
					0);
			keyboardHelper.show();
			toggleKeyboard();
			contentEdit.requestFocus();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 14002:
			if (resultCode == RESULT_OK) {
				// Both strings are rebuilt from scratch on every successful pick, so an earlier
				// selection never accumulates.
				selectedUsers = (ArrayList<UserDetail>) data
						.getSerializableExtra("data");
				StringBuilder sb = new StringBuilder();
				userIds = "";
				userNames = "";
				for (UserDetail user : selectedUsers) {
					sb.append(user.getNickName() + ",");
					userIds += user.getUserID() + ",";
				}

				// Each pass leaves a trailing comma, which is cut off here. Users 7 and 9 with
				// nicknames A and B give the ids "7,9" and the names "A,B". This expects at least
				// one selected user: with none, the end index is -1 and substring throws.
				userNames = sb.substring(0, sb.length() - 1);
				userIds = userIds.substring(0, userIds.length() - 1);
				receiversText.setText(userNames);
			}
			break;
		}
	}
}
