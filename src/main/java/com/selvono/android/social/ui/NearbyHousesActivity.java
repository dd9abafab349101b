/*
 * Lets the user pick a nearby property. On create it fetches nearby houses from HouseApi into a
 * pull-to-refresh list whose pull mode is turned off, and a watcher that is handed this activity
 * handles text typed in the search box. Choosing a row either opens DynamicPostActivity for that
 * house, when the activity was started with isFromYeZhuQuan, or returns the house's id, name and
 * distance to the caller as RESULT_OK. A house picked in HouseSearchResult2Activity under request
 * 10042 is returned the same way. The callback, listener and watcher objects all receive this
 * activity, and most fields are package-private, so those same-package classes can reach them.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.adapter.HouseListAdapter2;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.circle.DynamicPostActivity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近楼盘
 */
public class NearbyHousesActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	TextView titleView, rightTitleView;

	Resources resources;

	HouseApi houseService;

	PullToRefreshListView listView;
	View footerView;
	View emptyView;
	View loadingView;
	Dialog loadingDialog;
	List<House> houses;

	HouseListAdapter2 adapter;

	String currentUserName;

	boolean loadingMore;
	boolean searching;

	private ClearableEditText searchEdit;
	EditText searchInput;
	
	private boolean fromYeZhuQuan;

	/**
	 * Each callback object holds this activity; loadNearbyHouses passes nearbyCallback and
	 * searchHouses passes searchCallback.
	 */
	Callback<HouseWrapper> nearbyCallback = new NearbyHousesLoadCallback(this);
	Callback<HouseWrapper> refreshCallback = new NearbyHousesNextPageCallback(this);
	Callback<HouseWrapper> searchCallback = new NearbyHousesRefreshCallback(this);
	Callback<HouseWrapper> searchResultCallback = new NearbyHousesLoadMoreCallback(this);

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_nearby_houses);
		resources = getResources();
		
		// Decides what a row tap does later: true opens the post screen, and the default false
		// returns the chosen house.
		fromYeZhuQuan = getIntent().getBooleanExtra("isFromYeZhuQuan", false);

		// The footer is inflated without a parent; its empty and loading children are kept as
		// fields so its state can be switched.
		footerView = getLayoutInflater().inflate(R.layout.components_load_more, null);
		emptyView = footerView.findViewById(R.id.tv_load_more_empty);
		loadingView = footerView.findViewById(R.id.load_more_loading);

		titleView = (TextView) findViewById(R.id.tv_title);
		rightTitleView = (TextView) findViewById(R.id.tv_title_btn);
		listView = (PullToRefreshListView) findViewById(R.id.nearby_houses_list);

		titleView.setText(resources.getString(R.string.app_global_cancel));
		rightTitleView.setText(resources.getString(R.string.app_nearby_houses));

		houseService = ModelManager.getInstance().getMessageStore();

		((ListView) listView.getRefreshableView()).addFooterView(footerView);
		// The footer is attached to the inner ListView but starts hidden, so a list that is empty
		// or still loading shows no load-more row.
		footerView.setVisibility(View.GONE);
		// Pull-to-refresh gestures are turned off; more rows are requested only through the
		// last-item-visible listener.
		listView.setMode(Mode.DISABLED);
		listView.setOnLastItemVisibleListener(new NearbyHousesLoadMoreListener(this));

		titleView.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		searchEdit = (ClearableEditText) findViewById(R.id.et_search);
		searchInput = searchEdit.getEditText();
		searchEdit.setTextWatcher(new NearbyHousesSearchWatcher(this));
		
		loadNearbyHouses();
	}

	/**
	 * Load nearby houses
	 */
	final void loadNearbyHouses() {
		// Each call starts from a fresh list and a fresh adapter over it, dropping earlier
		// results; onItemClick indexes into this same list.
		houses = new ArrayList<House>();
		adapter = new HouseListAdapter2(this, houses);
		listView.setAdapter(adapter);

		// Shown before the request is sent and kept in loadingDialog, since this method does not
		// close it.
		loadingDialog = LoadingDialog.showWithResId(this, R.string.app_is_loading);
		loadingDialog.show();
			
		// currentUserName is filled from the current city's name before the request goes out.
		currentUserName = houseService.getCurrentCity().getName();
		houseService.loadNearbyHouses(this, nearbyCallback);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
		// Row positions are treated as one ahead of the houses list: position 0 is ignored and
		// position 1 maps to houses.get(0). The footer, at position houses.size() + 1, gives index
		// houses.size(), which fails the bound and is ignored as well.
		if (position - 1 >= 0 && position - 1 < houses.size()) {
			House house = houses.get(position - 1);

			Intent it = new Intent();
			it.putExtra("houseId", house.getLoupanId());
			it.putExtra("houseName", house.getLoupanName());
			it.putExtra("houseDistance", house.getDistance());
			// On the owner-circle path the post screen opens and this activity is not closed;
			// otherwise the picked house goes back to the caller.
			if (fromYeZhuQuan) {
				DynamicPostActivity.launch(this, house.getLoupanId(), house.getLoupanName(), house.getDistance());
			} else {
				setResult(Activity.RESULT_OK, it);
				
				// The keyboard is hidden from the search input before closing, so it does not stay
				// open over the previous screen.
				UIHelper.hiddenSoftInputWindow(searchInput);
				onBackPressed();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.tv_title:
			onBackPressed();
			break;
		// 输入框
		case R.id.rl_search:
			// Opens the full search screen; its pick comes back through onActivityResult under
			// request code 10042.
			Intent it = new Intent(this, HouseSearchResult2Activity.class);
			startActivityForResult(it, 10042);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10042:
			if (resultCode == Activity.RESULT_OK) {
				// Expects the chosen House as a Serializable under "house" and copies the same
				// three extras that onItemClick sends, so the caller gets one result shape from
				// either path.
				House house = (House) data.getSerializableExtra("house");
				Intent it = new Intent();
				it.putExtra("houseId", house.getLoupanId());
				it.putExtra("houseName", house.getLoupanName());
				it.putExtra("houseDistance", house.getDistance());
				setResult(Activity.RESULT_OK, it);
				
				onBackPressed();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Closes through the default back handling, then applies the PUSH_RIGHT switch animation.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Search houses by keyword
	 */
	final void searchHouses(String input) {
		// Only the keyword varies; every other argument is fixed at 0 or null, and the results go
		// to searchCallback.
		houseService.searchHouses(this, searchCallback, 0, input, 0, 0, 0, 0, null, null);
	}

}
