/*
 * Searches public accounts by keyword. The search button starts disabled, and a
 * SearchSubscriptionTextWatcher is given this activity to watch the input. A tap on search shows a
 * loading dialog and passes the trimmed query, the fixed argument "2" and the default page size to
 * CaptchaProvider. SearchSubscriptionCallback is built with both this activity and that dialog.
 * launch opens the screen with a push-left transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.UserListAdapter2;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 搜索公众号Activity
 */
public class SearchSubscriptionAcitivity extends BaseActivity implements
		View.OnClickListener {

	// 返回按钮
	TextView backButton;

	// 标题
	TextView titleText;

	// 搜索输入框
	EditText searchInput;

	// 搜索按钮
	Button searchButton;

	// 清空按钮
	Button clearButton;

	/**
	 * Starts null, and nothing in onCreate sets it or attaches an adapter to resultList.
	 */
	UserListAdapter2 adapter = null;

	// 搜索结果列表
	ListView resultList;

	// 用户列表数据
	ArrayList<UserDetail> subscriptions;

	CaptchaProvider subscriptionProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_subscription);

		// 搜索数据提供者
		subscriptionProvider = new CaptchaProvider(getApplicationContext());

		backButton = (TextView) findViewById(R.id.left_button);
		backButton.setText("返回");

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(getResources().getString(R.string.nav_search));

		backButton.setOnClickListener(this);

		searchInput = (EditText) findViewById(R.id.subscription_search_input);

		searchButton = (Button) findViewById(R.id.subscription_search_submit);
		clearButton = (Button) findViewById(R.id.subscription_search_clear);
		clearButton.setOnClickListener(this);
		// 执行搜索前为false
		searchButton.setEnabled(false);

		searchButton.setOnClickListener(this);
		searchInput.addTextChangedListener(new SearchSubscriptionTextWatcher(this));
		resultList = (ListView) findViewById(R.id.subscription_search_list);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subscription_search_submit:
			Dialog dialog = LoadingDialog.showWithMessage(
					SearchSubscriptionAcitivity.this, "查找公众号...");
			dialog.show();
			// Leading and trailing spaces are trimmed before the query is sent. The same dialog
			// instance goes into the callback, so the callback can reach it after this method
			// returns.
			subscriptionProvider.searchSubscriptions(this, new SearchSubscriptionCallback(this, dialog),
					searchInput.getText().toString().trim(), "2", UIHelper
							.defaultPageSize());
			break;
		case R.id.subscription_search_clear:
			// Setting the text fires the attached text watcher, as any change to the input does.
			searchInput.setText("");
			break;
		case R.id.left_button:
			finish();
			break;
		}
	}

	public static void launch(Activity Activity) {
		Intent intent = new Intent(Activity, SearchSubscriptionAcitivity.class);
		Activity.startActivity(intent);
		// The transition is applied to the calling activity right after startActivity.
		UIHelper.animSwitchActivity(Activity, AnimDisplayMode.PUSH_LEFT);
	}
}
