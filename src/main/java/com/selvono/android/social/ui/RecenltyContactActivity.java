/*
 * Lists recent contacts and loads more pages as the user scrolls. onCreate shows a wait dialog and
 * requests page 1 through RecentContactLoadCallback. RecentContactScrollListener can then call
 * loadNextPage, which fetches later pages through RecentContactMoreCallback. The loading flag
 * stops requests from overlapping, and a footer view with "more" and "loading" parts is inflated
 * for the list.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.ui.adapter.RecentContactAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class RecenltyContactActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private TextView backButton;
	private TextView titleView;
	private TextView actionView;
	ListView listView;
	RecentContactAdapter adapter;
	View footerView;
	View moreButtonView;
	View loadingView;
	ProgressDialog loadingDialog;
	View emptyView;
	List<RecenltyContactEntity> contacts;
	/**
	 * Starts true because page 1 is already being requested, so loadNextPage does nothing until
	 * something sets this back to false.
	 */
	boolean loading = true;
	/**
	 * The last page requested; loadNextPage increments it before the call, so from 1 the next
	 * request is for page 2.
	 */
	int pageNumber = 1;
	int totalPages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite_layout);

		backButton = (TextView) findViewById(R.id.go_back);
		titleView = (TextView) findViewById(R.id.middle_title);
		actionView = (TextView) findViewById(R.id.right_title);
		listView = (ListView) findViewById(android.R.id.list);
		emptyView = findViewById(android.R.id.empty);

		titleView.setText(R.string.recent_contact);
		backButton.setOnClickListener(this);
		listView.setOnScrollListener(new RecentContactScrollListener(this));
		// The wait dialog is shown before the first request goes out.
		loadingDialog = UIHelper.show4Wait(this, 2, "正在加载，请稍候...", true, null);
		ModelManager.getInstance().getMessageStore()
				.loadRecentContacts(this, new RecentContactLoadCallback(this), 1);

		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.list_view_footer, null);
		moreButtonView = footerView.findViewById(R.id.list_view_footer_more);
		loadingView = footerView.findViewById(R.id.list_view_footer_loading);
	}

	// Requests the next page unless a load is already running
	static void loadNextPage(RecenltyContactActivity activity) {
		// Because loading is set before the request, a second scroll event that arrives before the
		// reply is ignored.
		if (!activity.loading) {
			activity.loading = true;
			ModelManager.getInstance().getMessageStore()
					.loadRecentContacts(activity,
							new RecentContactMoreCallback(activity),
							++activity.pageNumber);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, RecenltyContactActivity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

}
