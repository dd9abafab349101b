/*
 * Lists the questions posted about one housing project, named by the "LoupanId" and "loupanName"
 * extras, in a pull-to-refresh list filled through the group store. loadData lets only one load
 * run at a time: isLoading stays set until finishRefresh clears it, and no load starts for a
 * project id of 0. loadMore sends a request only when hasMore is false, setting it back to true
 * first. The bottom bar opens the publish screen after a login check, and a RESULT_OK from request
 * 10900 reloads the list.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicCommentAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Ask list matching to houses.
 */
public class AskHouseListActivity extends MBaseActivity {

	private int loupanId;
	private String loupanName;
	View stateLayout, emptyView, loadingView;
	private LinearLayout publishLayout;
	boolean isLoading;
	boolean hasMore = true;
	PullToRefreshListView listView;
	ArrayList<Dynamic> dynamics;
	DynamicCommentAdapter adapter;

	@Override
	protected final int getLayoutId() {
		return R.layout.refresh_listview;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		// Defaults to 0 when the extra is missing, and loadData then never loads, so the list
		// stays empty.
		loupanId = intent.getIntExtra("LoupanId",0);
		loupanName = intent.getStringExtra("loupanName");
		initViews();
		stateLayout = LayoutInflater.from(this).inflate(
				R.layout.layout_loadstate, null);
		emptyView = stateLayout.findViewById(R.id.loadstate_empty);
		loadingView = stateLayout.findViewById(R.id.loadstate_loading);

		// The empty-state text is prefixed with the project name.
		setTexts(null, loupanName+getEmptyText(),null);
		
		listView = (PullToRefreshListView) findViewById(R.id.dynamic_list);
		publishLayout = (LinearLayout) findViewById(R.id.group_bottom_bar);
		publishLayout.setOnClickListener(this);
		adapter = new DynamicCommentAdapter(getApplicationContext(), dynamics);
		listView.setOnRefreshListener(new AskHouseListRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AskHouseListLoadMoreListener(this));
		listView.setAdapter(adapter);
		((ListView) listView.getRefreshableView())
				.setOnItemClickListener(new AskHouseListItemClickListener(this));

		loadData();
	}

	final void loadData() {
		// A project id of 0 or a load in flight ends the call here, before isLoading is set.
		if (isLoading || loupanId==0) {
			return;
		}
		isLoading = true;

		// Show the loading dialog if the data isn't cached
		if (dynamics == null) {
			showLoading();
		}

		ModelManager.getInstance().getGroupStore()
				.getDynamicsByHouse(this, new AskHouseListLoadCallback(this), loupanId);
	}

	final void loadMore() {
		// Setting hasMore to true before the request means only one more request is sent until
		// something resets it to false.
		if (!hasMore) {
			hasMore = true;
			ModelManager.getInstance().getGroupStore()
					.getPopularDynamics(this, new AskHouseListMoreCallback(this));
		}
	}

	public static void start(Activity activity, int loupanId, String loupanName) {
		Intent intent = new Intent(activity, AskHouseListActivity.class);
		intent.putExtra("LoupanId", loupanId);
		intent.putExtra("loupanName",loupanName);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.group_bottom_bar: {
			// The publish screen opens only when redirectIfNotLoggedIn returns false.
			if (!UiUtils.redirectIfNotLoggedIn(activity)) {
				PublishByTypeActivity.start(activity, loupanId, loupanName);
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10900:
			// Request 10900 reloads on success; super still runs for every request code.
			if (resultCode == Activity.RESULT_OK) {
				loadData();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Ends a load: the next loadData may start.
	 */
	static void finishRefresh(AskHouseListActivity activity) {
		activity.isLoading = false;
	}

	/**
	 * Hides the empty view inside the inflated load-state layout.
	 */
	final void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	final void showEmptyState() {
		emptyView.setVisibility(View.VISIBLE);
	}
}
