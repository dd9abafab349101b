/*
 * Lists subscription accounts. onCreate shows a loading dialog and asks CaptchaProvider to load
 * the list through SubscriptionLoadCallback. Each later onResume reads the "subscription" object
 * from ObjectFileStore and rebuilds the adapter when its count differs from the shown list. This
 * picks up changes made in the search screen opened by the more button. firstResume skips that
 * check on the first resume, while the initial load is still pending.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.provider.ObjectFileStore;
import com.selvono.android.social.ui.adapter.UserDetailAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;

public class SubscriptionActivity extends BaseActivity implements
		View.OnClickListener {
	int requestCode = 100014;

	TextView backButton;
	ImageView addButton;
	TextView titleView;

	ListView listView;

	ArrayList<UserDetail> subscriptions;
	private ArrayList<UserDetail> cachedSubscriptions;

	UserDetailAdapter adapter;
	TextView emptyView;
	CaptchaProvider provider;
	Dialog loadingDialog;

	/**
	 * True only until the first onResume, so the cached list is not read while the first load is
	 * still running.
	 */
	private boolean firstResume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_subscription);

		firstResume = true;
		
		backButton = (TextView) findViewById(R.id.back_button);
		backButton.setText("返回");
		addButton = (ImageView) findViewById(R.id.more_button);
		addButton.setImageResource(R.drawable.icon_navigate_search);
		addButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("公众号");

		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		emptyView = (TextView) findViewById(R.id.empty_text);
		// 列表视图
		listView = (ListView) findViewById(2131232677);
		provider = new CaptchaProvider(this);
		listView.setOnItemClickListener(new SubscriptionItemClickListener(this));

		emptyView.setVisibility(View.GONE);
		loadingDialog = LoadingDialog.showWithMessage(this, "加载中...");
		loadingDialog.show();

		// Starts empty before the load, so the size comparison in onResume always has a list to
		// compare against.
		subscriptions = new ArrayList<UserDetail>();
		provider.loadSubscriptions(this, new SubscriptionLoadCallback(this));
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, SubscriptionActivity.class);

		activity.startActivity(intent);

		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back_button:
			this.finish();
			break;
		case R.id.more_button:
			SearchSubscriptionAcitivity.launch(this);
			break;
		}
	}

	@Override
	protected void onResume() {
		if (firstResume == false) {
			try {
				ObjectFileStore store = new ObjectFileStore(this);
				cachedSubscriptions = (ArrayList) store.readObject("subscription");
				// Only counts are compared: 3 shown and 4 cached rebuilds the adapter, while equal
				// counts keep the current one.
				if (cachedSubscriptions != null && subscriptions.size() != cachedSubscriptions.size()) {
					//需要刷新
					emptyView.setVisibility(View.GONE);
					subscriptions = cachedSubscriptions;
					// An empty cached list shows the empty text instead of a blank list.
					if (subscriptions.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					}
					adapter = new UserDetailAdapter(this, subscriptions);
					listView.setAdapter(adapter);
				}
			} catch (Exception e) {
				// A failed read or cast drops the cache and leaves the shown list as it was.
				cachedSubscriptions = null;
				e.printStackTrace();
			}
		}

		// Cleared after the check, so every later resume re-reads the cache.
		firstResume = false;
		
		super.onResume();
	}
}
