/*
 * Lists houses that searchHouses finds, with a title naming the current city and behaviour set by
 * two launch flags read in onCreate. Unless IsDirect is set, onCreate opens SearchCriteriaActivity
 * under 10032, and onActivityResult stores the chosen criteria and calls searchHouses with the
 * refresh callback. In direct mode onCreate searches at once with zero and null criteria.
 * firstLoad, cleared once a search starts, decides whether cancelling the criteria screen closes
 * the list. The adapter, house list, footer views, dialog and flags are package-private for the
 * callback and scroll-listener classes built with this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.adapter.HouseDetailListAdapter;
import com.selvono.android.social.ui.adapter.HouseListAdapter3;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

/**
 * Search list that opens house details on tap. doAttention chooses the adapter and hands the tapped
 * house back to the caller instead. IsDirect skips the criteria screen and searches with no criteria.
 */
public class HouseSearchResultActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleText;
	private TextView backButton;
	private PullToRefreshListView listView;

	/**
	 * Typed as ViewBindingArrayAdapter so onCreate can assign either HouseListAdapter3 or
	 * HouseDetailListAdapter.
	 */
	ViewBindingArrayAdapter listAdapter;
	/**
	 * Null when the adapter is built. onItemClick reads it by the row tag, so it must match the
	 * rows the adapter shows.
	 */
	List<House> houses;
	HouseApi houseService;

	boolean resultsShown;
	boolean dataLoaded;

	private int districtId;
	private String houseName;
	private int minPrice;
	private int maxPrice;
	private int status;
	private int order;
	private String houseType;
	private String trait;

	private Resources resources;
	private TextView criteriaText;
	private View footerView;
	View loadMoreView;
	View emptyView;
	ProgressDialog progressDialog;

	/**
	 * True until a search starts. Direct mode clears it in onCreate, so a later cancel there never
	 * closes the list.
	 */
	private boolean firstLoad;
	/**
	 * Set from the doAttention extra; it picks the adapter and makes a tap return the house.
	 */
	private boolean attentionMode;
	/**
	 * Set from the IsDirect extra; it also picks the exit animation in onBackPressed.
	 */
	private boolean directMode;

	private Callback<HouseWrapper> districtSearchCallback = new HouseSearchResultRefreshCallback(
			this);
	Callback<HouseWrapper> priceSearchCallback = new HouseSearchResultLoadMoreCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.houseproject_open_list);
		
		resources = getResources();

		footerView = this.getLayoutInflater().inflate(
				R.layout.footer_loading, null);
		loadMoreView = footerView.findViewById(R.id.load_more_layout);
		emptyView = footerView.findViewById(R.id.empty_layout);
		titleText = (TextView) this.findViewById(R.id.titleText);
		// The title template is filled with the current city's name, so getCurrentCity must return
		// a city here.
		titleText.setText(String.format(resources.getString(R.string.house_search_result_title),
				ModelManager.getInstance().getMessageStore().getCurrentCity().getName()));
		backButton = (TextView) this.findViewById(R.id.cityChoose);
		listView = (PullToRefreshListView) this
				.findViewById(android.R.id.list);

		backButton.setOnClickListener(this);
		houseService = ModelManager.getInstance().getMessageStore();

		criteriaText = (TextView) findViewById(R.id.search_criteria_txt);
		criteriaText.setOnClickListener(this);

		updateCriteriaText();

		ListView lv = (ListView) listView.getRefreshableView();
		// The footer goes in before setAdapter below, the order older ListView versions require.
		lv.addFooterView(footerView);
		// Pull is disabled, so more pages come only through the last-item-visible listener.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnLastItemVisibleListener(new HouseSearchResultScrollListener(this));
		listView.setOnItemClickListener(this);

		
		Intent intent = this.getIntent();
		attentionMode = intent.getBooleanExtra("doAttention", false);
		directMode = intent.getBooleanExtra("IsDirect", false);
		firstLoad = true;
		
		// Both adapters receive houses while it is still null.
		if(attentionMode){
			listAdapter = new HouseListAdapter3(this, houses);
		}else{
			listAdapter = new HouseDetailListAdapter(this, houses);
		}
		listView.setAdapter(listAdapter);


		// Only isFrist is passed here, and the search waits for the criteria screen's result.
		if(!directMode){
			Intent newintent = new Intent(this, SearchCriteriaActivity.class);
			newintent.putExtra("isFrist", true);
			startActivityForResult(newintent, 10032);
		}else{
			// These are the same values onActivityResult falls back to for missing extras: 0 for
			// ints and null for strings.
			firstLoad = false;
			districtId = 0;
			minPrice = 0;
			maxPrice = 0;
			status = 0;
			order = 0;
			houseType = null;
			trait = null;
			houseName = null;
			
			progressDialog = UIHelper.showDialog(this, R.string.common_loading,
					false);
			houseService.searchHouses(this, districtSearchCallback, districtId,
					houseName, minPrice, maxPrice, status, order, houseType,
					trait);

			// Runs after the search request and shows the helper's current texts.
			updateCriteriaText();
		}
	}

	/**
	 * Each of the four helper texts must be non-null. One equal to the not-limit string gets its
	 * label prepended before all four are formatted in the order district, price, status, sort.
	 */
	private void updateCriteriaText() {
		String searchDistict = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(
						SearchCriteriaMode.CONDITION_DISTRICT_TXT);
		String searchPrice = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT);
		String searchStatus = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(
						SearchCriteriaMode.CONDITION_STATUS_TXT);
		String searchOrder = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);

		String txtNotLimit = resources.getString(R.string.txt_not_limit);

		// 不限的话特殊处理
		if (searchDistict.equals(txtNotLimit)) {
			searchDistict = resources.getString(R.string.all_project)
					+ txtNotLimit;
		}
		if (searchPrice.equals(txtNotLimit)) {
			searchPrice = resources.getString(R.string.price_title)
					+ txtNotLimit;
		}
		if (searchStatus.equals(txtNotLimit)) {
			searchStatus = resources.getString(R.string.program_status)
					+ txtNotLimit;
		}
		if (searchOrder.equals(txtNotLimit)) {
			searchOrder = resources.getString(R.string.sort_rule)
					+ txtNotLimit;
		}

		criteriaText.setText(String.format(
				resources.getString(R.string.search_criteria_default),
				searchDistict, searchPrice, searchStatus, searchOrder));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cityChoose:
			onBackPressed();
			break;
		case R.id.search_criteria_txt:
			Intent intent = new Intent(this, SearchCriteriaActivity.class);
			this.startActivityForResult(intent, 10032);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_TOP_ENTER);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		View nameView = v.findViewById(R.id.positon_text_view);
		if (nameView != null) {
			// The index into houses comes from the Integer tag on the image view, not from
			// position. Rows without that view are ignored.
			int pos = ((Integer) nameView.getTag()).intValue();
			House house = houses.get(pos);
			// 小区ID
			int loupanId = house.getLoupanId();
			// The search marks the keyword in the name (font tags) for the list only.
			String loupanName = AppUtils2.stripFontTags(house.getLoupanName());
			// In attention mode (the guide's "+") the picked house goes back to the caller.
			if (attentionMode) {
				// The stripped name is written into the House object itself, which is the same
				// object still held in houses.
				house.setLoupanName(loupanName);
				setResult(RESULT_OK, new Intent().putExtra("house", house));
				finish();
				return;
			}
			// attentionMode is always false here, because the true case returned above.
			HouseDetail3Activity.startWithAttention(this, loupanId, attentionMode, loupanName);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10032:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// Any accepted result with data clears firstLoad, so later cancels keep the
					// list.
					firstLoad = false;
					districtId = data.getIntExtra("DistrictId", 0);
					minPrice = data.getIntExtra("MinPrice", 0);
					maxPrice = data.getIntExtra("MaxPrice", 0);
					status = data.getIntExtra("Status", 0);
					order = data.getIntExtra("Order", 0);
					houseType = data.getStringExtra("Type");
					trait = data.getStringExtra("Trait");
					houseName = data.getStringExtra("HouseName");

					progressDialog = UIHelper.showDialog(this,
							R.string.common_loading, false);
					houseService.searchHouses(this, districtSearchCallback,
							districtId, houseName, minPrice, maxPrice, status,
							order, houseType, trait);

					updateCriteriaText();
				}

				// RESULT_OK without data returns without searching or finishing.
				return;
			}

			// A non-OK result closes the screen only while no search has started.
			if (firstLoad) {
				finish();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Criteria-first launches leave with the left-exit animation, and direct launches leave
		// with the right push.
		if(!directMode){
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
		}else{
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 仅在 Honeycomb 以下的系统保存状态
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			super.onSaveInstanceState(outState);
		}
	}

	/**
	 * The last page has come: the scroll listener asks for no more.
	 */
	final void showNoMoreData() {
		resultsShown = true;
	}
}
