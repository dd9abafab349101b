/*
 * Lists the questions asked by the current user in a pull-to-refresh list, loading them from the
 * friend store by that user's id. loadData lets only one load run at a time: isLoading stays set
 * until finishRefresh clears it. loadMore sends a request only when hasMore is false, setting it
 * back to true first. The publish bar is hidden and its click does nothing on this screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.adapter.DynamicCommentAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Ask list of the current user.
 *
 */
public class AskHouseMyListActivity extends MBaseActivity {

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
		initViews();
		stateLayout = LayoutInflater.from(this).inflate(
				R.layout.layout_loadstate, null);
		emptyView = stateLayout.findViewById(R.id.loadstate_empty);
		loadingView = stateLayout.findViewById(R.id.loadstate_loading);

		setTexts(null, getEmptyText(),null);
		
		listView = (PullToRefreshListView) findViewById(R.id.dynamic_list);
		publishLayout = (LinearLayout) findViewById(R.id.group_bottom_bar);
		publishLayout.setOnClickListener(this);
		// The bar is registered for clicks but hidden, and its onClick case takes no action.
		publishLayout.setVisibility(View.GONE);
		adapter = new DynamicCommentAdapter(getApplicationContext(), dynamics);
		listView.setOnRefreshListener(new AskHouseMyListRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AskHouseMyListLoadMoreListener(this));
		listView.setAdapter(adapter);

		loadData();
	}

	final void loadData() {
		if (isLoading) {
			return;
		}
		isLoading = true;

		// Show the loading dialog if the data isn't cached
		if (dynamics == null) {
			showLoading();
		}

		// Requires a logged-in user, since the query uses the current user's id.
		ModelManager
				.getInstance()
				.getFriendStore()
				.getMyAsks(this, new AskHouseMyListLoadCallback(this), ModelManager
						.getInstance().getAlbumStore().getCurrentUser()
						.getUserID());
	}

	final void loadMore() {
		// Setting hasMore to true before the request means only one more request is sent until
		// something resets it to false.
		if (!hasMore) {
			hasMore = true;
			ModelManager.getInstance().getFriendStore()
					.getMoreMyAsks(this, new AskHouseMyListMoreCallback(this));
		}
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, AskHouseMyListActivity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// No action is taken for the hidden publish bar.
		case R.id.group_bottom_bar:
			break;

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

	/**
	 * Ends a load: the next loadData may start.
	 */
	static void finishRefresh(AskHouseMyListActivity activity) {
		activity.isLoading = false;
	}

	/**
	 * Hides the empty view inside the inflated load-state layout.
	 */
	final void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Shows the empty view inside the inflated load-state layout.
	 */
	final void showEmptyState() {
		emptyView.setVisibility(View.VISIBLE);
	}
}
