/*
 * Searches residential communities near the device's stored location and lists them, and picking
 * one opens EsfRealXQDetailActivity with that community. onCreate wires the header, search box and
 * pull list, binds CommunityListAdapter to the shared communities list, then calls loadData.
 * loadData, the search button and reload all take the same path: copy the stored location into
 * latitude and longitude, show loading, hide the error view, and run a new
 * PingGuCommunitySearchTask that reports to loadListener. loadCommunityPage reuses the task from
 * the latest fetchCommunities, so it must not run before the first load.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.CommunityListAdapter;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.CommunityWrapper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

//搜索小区
public class EsfPingGuXQActivity extends MBaseActivity implements OnClickListener, OnItemClickListener {

	protected CommunityWrapper communityWrapper;
	String keyword = "";
	double latitude = 0.0d;
	double longitude = 0.0d;
	/**
	 * Backing list shared with the adapter by reference; onItemClick reads entries from it by the
	 * index stored in each row's tag.
	 */
	List<CommunityEntity> communities = new ArrayList<CommunityEntity>();
	Callback<CommunityWrapper> loadListener = new PingGuXQRefreshCallback(this);
	Callback<CommunityWrapper> refreshListener = new PingGuXQLoadMoreCallback(this);

	private TextView titleView;//标题
	private TextView backView;
	ClearableEditText searchEdit;
	EditText searchInput;
	private Button searchButton;
	FrameLayout contentFrame;

	PullToRefreshListView listView;

	View headerView;
	View footerView;
	View emptyView;
	CommunityListAdapter adapter;
	InputMethodManager inputMethodManager;
	HouseApi dataService;
	int userId;

	boolean isLoading, hasMore;

	private PagedApiTask<CommunityWrapper> loadTask;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();

		// Inflated with no parent; the header and empty views are looked up inside this footer,
		// not in the activity layout.
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		headerView = footerView.findViewById(R.id.header);
		emptyView = footerView.findViewById(R.id.empty_view);

		titleView = (TextView) findViewById(R.id.ht_tv_title);
		titleView.setText("小区搜索");

		backView = (TextView) findViewById(R.id.ht_btn_back);
		backView.setOnClickListener(this);

		// userId holds the id of the store's current city, not a user id.
		userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();

		contentFrame = (FrameLayout) findViewById(android.R.id.content);
		searchEdit = (ClearableEditText) findViewById(R.id.search_edit);
		searchInput = searchEdit.getEditText();
		listView = (PullToRefreshListView) findViewById(R.id.pulllist);

		searchEdit.setButtonListener(this);

		searchButton = (Button) findViewById(R.id.header_menu_right_button);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setText("搜索");
		searchButton.setOnClickListener(this);

		searchEdit.setTextWatcher(new PingGuSearchTextWatcher(EsfPingGuXQActivity.this));
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		((ListView) listView.getRefreshableView()).addFooterView(footerView);

		// The footer is added before setAdapter runs below, which older ListView versions require,
		// and is hidden at once so it takes no space until shown.
		footerView.setVisibility(View.GONE);

		adapter = new CommunityListAdapter(this, communities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		dataService = ModelManager.getInstance().getMessageStore();

		listView.setOnLoadMoreListener(new PingGuLoadMoreListener(EsfPingGuXQActivity.this));

		loadData();
	}

	private void loadData() {
		// Coordinates are re-read on every load, so each search uses the location held at that
		// moment; until the first load both fields are 0.0.
		LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		showLoading();
		hideErrorView();
		fetchCommunities();

	}

	/**
	 * Hides the network error view before a new load.
	 */
	private void hideErrorView() {
		networkErrorView.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {

		// The keyboard is hidden while the window token is still valid, before super finishes the
		// activity; the transition set after super replaces the default exit animation.
		inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * 点击之后的处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.ht_btn_back: {
				onBackPressed();
				break;
			}
			case R.id.header_menu_right_button: {
				// The search button reruns the full load from the stored location rather than
				// filtering the current list.
				loadData();
				break;
			}
		}
	}


	final void fetchCommunities() {
		// Each call replaces loadTask with a new task, so later loadCommunityPage calls page
		// through the most recent search.
		loadTask = new PingGuCommunitySearchTask(this, this, loadListener, this);
		loadTask.execute(new Void[0]);
	}

	public final void loadCommunityPage(Activity activity, Callback<CommunityWrapper> callback) {
		// loadTask is null until fetchCommunities has run once, so this needs onCreate's first
		// load to have happened.
		loadTask.executeAsync(activity, callback);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows without this sub view (CommunityListAdapter's tagged image), such as the footer, are
		// ignored. The tag holds the index into communities, so the click position is not used.
		View subView = view.findViewById(R.id.houseIdTagView_realstatelist);
		if (subView != null) {
			Integer indexId = (Integer) subView.getTag();
			CommunityEntity community = communities.get(indexId.intValue());
			Intent intent = new Intent(EsfPingGuXQActivity.this, EsfRealXQDetailActivity.class);
			// The detail screen gets the id, the name, the whole entity and an isFangjia flag of
			// 1.
			intent.putExtra("zoomId", community.getID());
			intent.putExtra("zoneName", community.getCommunityName());
			intent.putExtra("CommunityEntity", community);
			intent.putExtra("isFangjia", 1);
			startActivity(intent);
		}
	}




	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, EsfPingGuXQActivity.class);
		activity.startActivity(intent);
	}


	@Override
	protected final int getLayoutId() {
		return R.layout.eval_search_activity;
	}


	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}


	/**
	 * Retries requested through the base class go through loadData, the same path as the first
	 * load.
	 */
	@Override
	public final void reload() {
		loadData();
	}
}
