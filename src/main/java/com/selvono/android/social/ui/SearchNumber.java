/*
 * Looks up a user by phone number. The title-bar right button reads the input and rejects an empty
 * string with an alert. Otherwise it shows a loading dialog and asks the city store to search,
 * passing SearchNumberDetailCallback for the result. The back button only finishes the screen.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class SearchNumber extends BaseActivity implements View.OnClickListener {
	private TextView backButton;

	private TextView searchButton;

	private EditText numberInput;

	private MessageDialog dialogFragment;

	/**
	 * Kept in a package-private field rather than a local, so the dialog shown before the search
	 * stays reachable after onClick returns.
	 */
	Dialog waitDialog;

	private Callback<UserDetailList> searchListener = new SearchNumberDetailCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchnumber_xhouse);

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("搜号码");

		backButton = (TextView) findViewById(R.id.left_button);
		backButton.setOnClickListener(this);

		searchButton = (TextView) findViewById(R.id.right_button);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setText("查找");
		searchButton.setOnClickListener(this);

		numberInput = (EditText) findViewById(R.id.searchnumber_phonenumber);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			String str = numberInput.getText().toString();
			// Only the exact empty string is rejected. The input is not trimmed, so spaces are
			// sent as typed.
			if (str == null || "".equals(str)) {
				showAlert("输入不能为空，请重新输入");
			} else {
				// The dialog is shown before the request starts, so it covers the whole wait.
				waitDialog = LoadingDialog.showWithMessage(this, "正在查找联系人...");
				waitDialog.show();
				ModelManager.getInstance().getCityStore()
						.searchByNumber(this, searchListener, str);
			}
			break;
		}
	}

	final void showAlert(String error) {
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setTitle("提示");
		builder.setMessage(error);
		builder.setNegativeButton(R.string.confirm,
				new SearchNumberDismissListener(this)).create();
		// The built dialog is kept in dialogFragment, and SearchNumberDismissListener is given
		// this activity to handle the confirm button.
		dialogFragment = builder.create();
		dialogFragment.show();
	}
}
