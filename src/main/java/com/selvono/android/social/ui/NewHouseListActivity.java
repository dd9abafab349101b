/*
 * Shows a paged list of new-house projects for the current city, with a header of shortcut
 * buttons, filter tabs and a total count above the rows. onCreate wires the views, adds the header
 * and footer to the list, starts the property-type request, then calls loadHouses. loadHouses
 * shows any cached list, requests header data, and then either opens SearchCriteriaActivity, whose
 * result arrives in onActivityResult, or searches at once with cleared criteria. Search results go
 * to searchCallback, and showHouses rebuilds houseList and sets the footer state. refreshHeader
 * drops a leading talk item and hands houseList to the adapter.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseHeaderInformation;
import com.selvono.android.social.model.entity.HouseHeaderInformationWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.adapter.HouseListAdapter6;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新房的列表
 * 
 */
public class NewHouseListActivity extends MBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Set in onCreate from the model manager's message store, the same object that loads header
	 * data and property types; every search in this class goes through it.
	 */
	HouseApi houseService;
	private PullToRefreshListView refreshListView;
	/**
	 * Built over the first houseList object. Because showHouses swaps in a new list, each load
	 * must end with setItems or the adapter keeps showing the old rows.
	 */
	HouseListAdapter6 houseListAdapter;
	View loadingView;
	private TextView titleText3;

	/**
	 * The header tabs and the filter texts in the activity layout come in pairs:
	 * updateCriteriaText writes the same text into both, and a click on either opens the same
	 * popup.
	 */
	TextView districtTab, typeTab, priceTab, orderTab;
	TextView districtFilterText, typeFilterText, priceFilterText,
			orderFilterText;

	private ImageButton searchButton;
	private TextView searchTipText;

	/**
	 * Search criteria passed to searchHouses; 0 is what a direct entry resets them to and what
	 * onActivityResult reads when an extra is missing.
	 */
	int districtId, statusId, orderId;
	int minPrice, maxPrice;
	/**
	 * Direct entry resets houseName to null but leaves houseType and houseTrait as they were, so
	 * they are null on a first direct launch.
	 */
	String houseType, houseTrait, houseName;

	private Resources resources;
	Activity hostActivity;

	private RelativeLayout radarLayout, consultantLayout, seeHouseLayout;
	private TextView radarText, consultantButton, seeHouseText;
	private TextView discountButton, openedButton, openedListButton2,
			kuaixunButton;
	private LinearLayout totalCountLayout;
	private TextView totalCountText;

	/**
	 * True only when started through launch(); it decides whether loadHouses opens the criteria
	 * screen first and which exit animation onBackPressed plays.
	 */
	private boolean isDirect;

	/**
	 * Read only by refreshHeader; while it is null, the header buttons keep the visibility they
	 * already have.
	 */
	HouseHeaderInformation headerInfo;

	/**
	 * Passed unchanged to the detail screen when a row is clicked.
	 */
	private boolean doAttention;

	/**
	 * 第一次进入本页面标记
	 */
	private boolean isRootEntry;
	/**
	 * Footer view
	 */
	private View footerView;
	/**
	 * Children of footerView; showHouses makes exactly one of them visible.
	 */
	View moreView, noMoreView;

	/**
	 * showHouses sets noMoreData when a response holds fewer items than a full page.
	 */
	boolean hasMore, noMoreData;

	/**
	 * header view
	 */
	View headerView;

	/**
	 * 房源过滤列表
	 */
	List<HashMap<String, String>> currentFilterList;

	/**
	 * 物业类型过滤数据
	 */
	ArrayList<HashMap<String, String>> typeFilterList;

	/**
	 * Replaced each time a filter popup opens, so it always belongs to the latest popup.
	 */
	CheckableListAdapter filterAdapter;

	/**
	 * Row data for the adapter. onItemClick indexes into it with the row's tag, so the tag and
	 * this list must describe the same rows.
	 */
	List<House> houseList = new ArrayList<House>();

	View tipView;

	/**
	 * Set after the cached list has been shown
	 */
	boolean cacheLoaded;

	int currentPage;

	int pageCount;

	/**
	 * Have loaded data flag
	 */
	boolean dataLoaded = false, needsRefresh = false;

	/**
	 * Both callbacks are built at field initialisation with this activity, before onCreate runs;
	 * every searchHouses call here uses searchCallback.
	 */
	Callback<HouseWrapper> searchCallback = new NewHouseListCallback(this);

	Callback<HouseWrapper> loadMoreCallback = new NewHouseLoadMoreCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every view is found and wired before loadHouses runs at the end, because a cached list
		// makes showHouses touch totalCountLayout, moreView, noMoreView and the adapter right
		// away.
		super.onCreate(savedInstanceState);
		hostActivity = this;
		Intent intent = getIntent();
		// Both extras default to false; launch() is what sets IsDirect to true.
		doAttention = intent.getBooleanExtra("doAttention", false);
		isDirect = intent.getBooleanExtra("IsDirect", false);
		// Stays true until a criteria result is accepted; while it is true, cancelling the
		// criteria screen closes this activity.
		isRootEntry = true;

		initViews();

		// Needed by the title formatting below and by updateCriteriaText.
		resources = getResources();

		footerView = getLayoutInflater().inflate(
				R.layout.house_list_footer_loading, null);
		moreView = footerView.findViewById(R.id.more);
		noMoreView = footerView.findViewById(R.id.no_more);

		// The header holds the filter tabs and shortcut buttons and is added to the list below, so
		// it scrolls away with the rows.
		headerView = getLayoutInflater().inflate(
				R.layout.activity_new_house_list_header, null);

		discountButton = (TextView) headerView
				.findViewById(R.id.nhl_discount_button);
		discountButton.setOnClickListener(this);
		totalCountLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_total_count);
		totalCountText = (TextView) headerView.findViewById(R.id.tv_total_count);
		openedListButton2 = (TextView) headerView
				.findViewById(R.id.nhl_opened_button2);
		openedListButton2.setOnClickListener(this);
		openedButton = (TextView) headerView
				.findViewById(R.id.nhl_opened_button);
		openedButton.setOnClickListener(this);
		kuaixunButton = (TextView) headerView
				.findViewById(R.id.nhl_kuaixun_button);
		// refreshHeader only updates this button's text and never its visibility, so it stays
		// hidden.
		kuaixunButton.setVisibility(View.GONE);
		kuaixunButton.setOnClickListener(this);

		districtTab = (TextView) headerView.findViewById(R.id.nhl_district_tab);
		districtTab.setOnClickListener(this);
		typeTab = (TextView) headerView.findViewById(R.id.nhl_type_tab);
		typeTab.setOnClickListener(this);
		priceTab = (TextView) headerView.findViewById(R.id.nhl_price_tab);
		priceTab.setOnClickListener(this);
		orderTab = (TextView) headerView.findViewById(R.id.nhl_order_tab);
		orderTab.setOnClickListener(this);

		headerView.findViewById(R.id.nhl_district_tab_layout)
				.setOnClickListener(this);
		headerView.findViewById(R.id.nhl_type_tab_layout).setOnClickListener(
				this);
		headerView.findViewById(R.id.nhl_price_tab_layout).setOnClickListener(
				this);
		headerView.findViewById(R.id.nhl_order_tab_layout).setOnClickListener(
				this);

		titleText3 = (TextView) findViewById(R.id.title_text3);
		// The title shows the current city's name through a format string resource.
		titleText3.setText(String.format(
				resources.getString(R.string.format_current_city),
				ModelManager.getInstance().getMessageStore().getCurrentCity()
						.getName()));

		searchTipText = (TextView) findViewById(R.id.nhl_search_tip_text);
		searchTipText.setVisibility(View.GONE);
		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);

		backButton = (TextView) findViewById(R.id.back_btn);
		rightButton = (TextView) findViewById(R.id.right_btn);

		refreshListView = (PullToRefreshListView) findViewById(android.R.id.list);
		loadingView = findViewById(R.id.loading);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		houseService = ModelManager.getInstance().getMessageStore();

		tipView = findViewById(R.id.tip);

		radarLayout = (RelativeLayout) findViewById(R.id.nhl_radar_layout);
		seeHouseLayout = (RelativeLayout) findViewById(R.id.nhl_see_seat_layout);
		radarLayout.setOnClickListener(this);
		seeHouseLayout.setOnClickListener(this);
		radarText = (TextView) findViewById(R.id.nhl_radar_text);
		radarText.setOnClickListener(this);
		consultantLayout = (RelativeLayout) findViewById(R.id.nhl_consultant_layout);
		consultantButton = (TextView) findViewById(R.id.nhl_consultant_text);
		consultantButton.setOnClickListener(this);
		seeHouseText = (TextView) findViewById(R.id.nhl_see_seat_text);
		seeHouseText.setOnClickListener(this);
		consultantLayout.setOnClickListener(this);

		ListView list = (ListView) refreshListView.getRefreshableView();
		// The header takes list position 0, so the positions onItemClick receives are shifted by
		// one; onItemClick reads an index from the row's tag rather than using the position.
		list.addHeaderView(headerView, null, true);
		list.setHeaderDividersEnabled(false);
		houseListAdapter = new HouseListAdapter6(this, houseList);
		refreshListView.setAdapter(houseListAdapter);
		list.addFooterView(footerView);

		// Pull-to-refresh is turned off; more rows come only through the last-item-visible
		// listener below.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		// LoadMoreTrigger receives this activity and fires when the last row becomes visible.
		refreshListView.setOnLastItemVisibleListener(new LoadMoreTrigger(this));

		refreshListView.setOnItemClickListener(this);

		refreshListView.setOnScrollListener(new HeaderScrollListener(this));

		// These filter texts belong to the activity layout, not the list header, so they stay on
		// screen after the header scrolls away; their clicks reach the same popups as the tabs.
		districtFilterText = (TextView) findViewById(R.id.nhl_district_filter_text);
		districtFilterText.setOnClickListener(this);

		typeFilterText = (TextView) findViewById(R.id.nhl_type_filter_text);
		typeFilterText.setOnClickListener(this);

		priceFilterText = (TextView) findViewById(R.id.nhl_price_filter_text);
		priceFilterText.setOnClickListener(this);

		orderFilterText = (TextView) findViewById(R.id.nhl_order_filter_text);
		orderFilterText.setOnClickListener(this);

		findViewById(R.id.nhl_district_filter_layout)
				.setOnClickListener(this);

		findViewById(R.id.nhl_type_filter_layout).setOnClickListener(this);
		findViewById(R.id.nhl_price_filter_layout)
				.setOnClickListener(this);

		findViewById(R.id.nhl_order_filter_layout)
				.setOnClickListener(this);

		// Property-type options come from this request rather than a local list; until
		// typeFilterList is non-null, the type popup opens empty.
		ModelManager.getInstance()
				.getMessageStore()
				.loadLoupanTypes(hostActivity, new HouseTypeCallback(this),
						0);

		// Runs last so that every view it may touch already exists.
		loadHouses();
	}

	private void loadHouses() {

		showLoading();
		// Both flags are cleared, so the cached display below does not trigger refreshHeader from
		// inside showHouses.
		dataLoaded = false;
		needsRefresh = false;

		// A non-empty cached response is parsed and shown at once, before any network result, so
		// the screen is not blank while the search runs.
		String json = CacheManager.get(this).getAsString(Constants.NEWHOUSELIST);
		if (!StringUtils.isEmpty(json)) {
			hideLoading();
			HouseWrapper response = new Gson().fromJson(json,
					HouseWrapper.class);
			showHouses(response);
			cacheLoaded = true;

			// A first item with isTalk equal to 1 is removed before display, the same rule
			// refreshHeader applies.
			if (houseList.size() > 0) {
				if (houseList.get(0).getIsTalk() == 1) {
					houseList.remove(0);
				}
			}
			// Needed because showHouses replaced houseList with a new object.
			houseListAdapter.setItems(houseList);
		}

		int cityId = ModelManager.getInstance().getMessageStore()
				.getCurrentCity().getId();
		ModelManager
				.getInstance()
				.getMessageStore()
				.loadHouseHeader(hostActivity, headerCallback, cityId);
		// Indirect entry asks for criteria first, marking the screen as a first visit; request
		// code 10032 is matched in onActivityResult, which starts the search.
		if (!isDirect) {
			Intent intent = new Intent(this, SearchCriteriaActivity.class);
			intent.putExtra("isFrist", true);
			startActivityForResult(intent, 10032);

		} else {
			// Direct entry searches at once with district, price, status, order and name cleared,
			// and resets the tab texts to unlimited.
			isRootEntry = false;
			districtId = 0;
			minPrice = 0;
			maxPrice = 0;
			statusId = 0;
			orderId = 0;
			houseName = null;
			houseService.searchHouses(this, searchCallback, districtId,
					houseName, minPrice, maxPrice, statusId, orderId,
					houseType, houseTrait);
			updateCriteriaText(true);

		}
	}

	void showHouses(HouseWrapper info) {
		dataLoaded = true;
		// A fresh list is made, so the adapter keeps the previous rows until setItems is called
		// with this one.
		houseList = new ArrayList<House>();
		this.houseList.addAll(info.getResponse());
		// set count display
		int count = info.getTotalsize();
		if (count > 0) {
			totalCountLayout.setVisibility(View.VISIBLE);
			String text = String.format(
					getResources().getString(R.string.format_house_count), ""
							+ count);
			totalCountText.setText(text);
		} else {
			totalCountLayout.setVisibility(View.GONE);
		}
		// house number < eachData, tell user there is no more;
		if (info.getResponse().size() < UIHelper.defaultPageSize()) {
			noMoreData = true;

			moreView.setVisibility(View.GONE);
			noMoreView.setVisibility(View.VISIBLE);
		} else {
			// A full page reopens paging after a short one (a filter's or the cached list's).
			noMoreData = false;
			moreView.setVisibility(View.VISIBLE);
			noMoreView.setVisibility(View.GONE);
		}
		// loadHouses clears needsRefresh, so this call is skipped for cached data; the header and
		// adapter then need updating by whoever set the flag.
		if (needsRefresh)
			refreshHeader();

	}

	final void refreshHeader() {
		// Ends the loading state that showLoading started in loadHouses or onActivityResult.
		hideLoading();
		if (headerInfo != null) {
			// Each shortcut button shows only when its count is positive; for example, a discount
			// size of 0 hides the discount button.
			discountButton.setVisibility(headerInfo.getDiscountSize() > 0 ? View.VISIBLE
					: View.GONE);
			openedButton.setVisibility(headerInfo.getOpenSize() > 0 ? View.VISIBLE
					: View.GONE);
			// The news count is formatted into the string resource; the button itself stays hidden
			// from onCreate.
			String text = String.format(getResources().getString(
					R.string.format_kuaixun, "" + headerInfo.getKuaiXunSize()));
			kuaixunButton.setText(text);

			text = "置业顾问";
			consultantButton.setText(text);
		}

		// Drops a leading talk item before the rows reach the adapter; a list of one such item
		// becomes empty.
		if (houseList.size() > 0) {
			if (houseList.get(0).getIsTalk() == 1) {
				houseList.remove(0);
			}
		}

		houseListAdapter.setItems(houseList);
	}

	private Callback<HouseHeaderInformationWrapper> headerCallback = new NewHouseHeaderCallback(this);

	private TextView backButton;

	private TextView rightButton;

	private void updateCriteriaText(boolean isReset) {
		String district, price, status, order;
		// A reset shows every criterion as "不限"; otherwise the texts come from the shared
		// SearchCriteriaHelper, which the criteria screen is expected to have filled.
		if (isReset) {
			// 所有条件为不限
			district = price = status = order = "不限";
		} else {
			district = SearchCriteriaHelper.getInstance().getSearchCriteria(
					SearchCriteriaMode.CONDITION_DISTRICT_TXT);
			price = SearchCriteriaHelper.getInstance().getSearchCriteria(
					SearchCriteriaMode.CONDITION_PRICE_TXT);
			status = SearchCriteriaHelper.getInstance().getSearchCriteria(
					SearchCriteriaMode.CONDITION_STATUS_TXT);
			order = SearchCriteriaHelper.getInstance().getSearchCriteria(
					SearchCriteriaMode.CONDITION_ORDER_TXT);
		}

		// When a criterion equals the unlimited string, its tab shows the category label followed
		// by that string, so the tabs stay distinct; status is never written to a view.
		String unlimitedText = resources.getString(R.string.unlimited);

		if (district.equals(unlimitedText)) {
			district = resources.getString(R.string.district)
					+ unlimitedText;
		}
		districtTab.setText(district);
		districtFilterText.setText(district);

		if (price.equals(unlimitedText)) {
			price = resources.getString(R.string.price)
					+ unlimitedText;
		}
		priceTab.setText(price);
		priceFilterText.setText(price);

		if (status.equals(unlimitedText)) {
			String statusText = resources.getString(R.string.status)
					+ unlimitedText;
		}

		if (order.equals(unlimitedText)) {
			order = resources.getString(R.string.order)
					+ unlimitedText;
		}
		orderTab.setText(order);
		orderFilterText.setText(order);
	}

	@Override
	public void onClick(View v) {
		// Each filter has four click targets, the header tab, its layout, the activity filter text
		// and its layout, all mapped to one popup code. The shortcut buttons record a statistics
		// event before opening their screen.
		switch (v.getId()) {
		// 10002: type filter
		case R.id.nhl_type_filter_text:
		case R.id.nhl_type_filter_layout:
		case R.id.nhl_type_tab:
		case R.id.nhl_type_tab_layout:
			showFilterPopup(v, 10002);
			break;
		// 10000: district filter
		case R.id.nhl_district_tab:
		case R.id.nhl_district_tab_layout:
		case R.id.nhl_district_filter_text:
		case R.id.nhl_district_filter_layout:
			showFilterPopup(v, 10000);
			break;
		// 10001: price filter
		case R.id.nhl_price_filter_text:
		case R.id.nhl_price_filter_layout:
		case R.id.nhl_price_tab:
		case R.id.nhl_price_tab_layout:
			showFilterPopup(v, 10001);
			break;
		// 10006: order filter
		case R.id.nhl_order_tab:
		case R.id.nhl_order_tab_layout:
		case R.id.nhl_order_filter_text:
		case R.id.nhl_order_filter_layout:
			showFilterPopup(v, 10006);
			break;
		case R.id.search_button:
			SearchHouseForNewEsfCzfActivity.start(hostActivity, 1);
			break;
		case R.id.nhl_kuaixun_button:
			HouseKuaixunActivity.start(hostActivity);
			break;
		case R.id.nhl_discount_button:
			EventStatistics.umengStatistics(
					R.id.nhl_discount_button);
			DiscountAndOpenedListActivity.start(hostActivity, true);
			break;
		case R.id.nhl_opened_button:
			EventStatistics.umengStatistics(
					R.id.nhl_opened_button);
			DiscountAndOpenedListActivity.start(hostActivity, false);
			break;
		case R.id.nhl_see_house_button:
			EventStatistics.umengStatistics(
					R.id.nhl_see_house_button);
			SeeHouseActivity.launch(hostActivity);
			break;
		case R.id.nhl_opened_button2:
			EventStatistics.umengStatistics(
					R.id.nhl_opened_button2);
			DiscountAndOpenedListActivity2.start(hostActivity);
			break;
		case R.id.nhl_consultant_text:
		case R.id.nhl_consultant_layout:
			EventStatistics.umengStatistics(
					R.id.nhl_consultant_text);
			PropertyConsultantsListActivity.launch(this);
			break;
		case R.id.nhl_see_seat_layout:
			SeeHouseActivity.launch(hostActivity);
			break;
		case R.id.nhl_radar_layout:
		case R.id.nhl_radar_text:
			RadarFindHouseActivity.start(hostActivity, 0);
			break;
		case R.id.nhl_see_seat_text:
			SeeHouseActivity.launch(hostActivity);
			break;
		case R.id.back_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a fresh popup on each call, anchored below the clicked view. The list inside gets an
	 * adapter and a listener chosen by the filter code.
	 */
	private void showFilterPopup(View anchor, int type) {
		View popupView = getLayoutInflater().inflate(R.layout.filter_popup,
				null);
		PopupWindow popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that, on older platforms, the popup can be dismissed by
		// an outside touch or the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.update();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		popupWindow.showAsDropDown(anchor);

		ListView list = (ListView) popupView
				.findViewById(R.id.filter_list);

		// Each listener receives this activity and the popup window. Only the district and price
		// cases also record their options in currentFilterList.
		switch (type) {
		case 10006:
			List<HashMap<String, String>> htOrderFilterList = SingleCriteriaUntils
					.getDataOrder(hostActivity);
			filterAdapter = new CheckableListAdapter(getLayoutInflater(),
					htOrderFilterList);
			list.setAdapter(filterAdapter);
			list.setOnItemClickListener(new NewHouseOrderItemClickListener(this,
					popupWindow, htOrderFilterList));
			break;
		case 10000:
			List<HashMap<String, String>> districtFilterList = SingleCriteriaUntils
					.getDataForDistrict(hostActivity);
			currentFilterList = districtFilterList;
			filterAdapter = new CheckableListAdapter(getLayoutInflater(),
					districtFilterList);
			list.setAdapter(filterAdapter);
			list.setOnItemClickListener(new DistrictItemClickListener(this,
					popupWindow));
			break;
		case 10002:
			// Property types arrive asynchronously, so before they load the type popup opens with
			// no adapter and no listener.
			if (typeFilterList != null) {
				filterAdapter = new CheckableListAdapter(getLayoutInflater(),
						typeFilterList);
				list.setAdapter(filterAdapter);
				list.setOnItemClickListener(new TypeItemClickListener(this, popupWindow));
			}
			break;
		case 10001:
			List<HashMap<String, String>> htPriceFilterList = SingleCriteriaUntils
					.getDataForPrice(hostActivity);
			currentFilterList = htPriceFilterList;
			filterAdapter = new CheckableListAdapter(getLayoutInflater(),
					htPriceFilterList);
			list.setAdapter(filterAdapter);
			int[] filterIds = getApplicationContext().getResources()
					.getIntArray(R.array.house_price_filter_ids);
			int[] filterArrays = getApplicationContext().getResources()
					.getIntArray(R.array.house_price_filter_arrays);
			list.setOnItemClickListener(new PriceItemClickListener(this,
					popupWindow));
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows without this view, such as the header and footer, are ignored. For the others, the
		// view's tag must hold an Integer index into houseList.
		View v = (View) view.findViewById(R.id.tv_2Darwing);
		if (v == null) {
			return;
		}
		int vTag = (Integer) v.getTag();
		House houseInfo = houseList.get(vTag);
		int houseId = houseInfo.getLoupanId();
		String houseName = houseInfo.getLoupanName();

		EventStatistics.umengStatistics(EventStatistics.EventEnum.HouseDetail);
		HouseDetail3Activity.startWithAttention(this, houseId, doAttention, houseName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10032:
			// A cancelled first criteria screen closes this list. A later cancel keeps the current
			// results.
			if (resultCode != RESULT_OK) {
				if (isRootEntry) {
					this.finish();
				} else {
					return;
				}
			} else if (data != null) {
				// Once a result is accepted, later cancels no longer close the activity. Missing
				// numeric extras become 0 and missing strings become null.
				isRootEntry = false;
				districtId = data.getIntExtra("DistrictId", 0);
				minPrice = data.getIntExtra("MinPrice", 0);
				maxPrice = data.getIntExtra("MaxPrice", 0);
				statusId = data.getIntExtra("Status", 0);
				orderId = data.getIntExtra("Order", 0);
				houseType = data.getStringExtra("Type");
				houseTrait = data.getStringExtra("Trait");
				houseName = data.getStringExtra("HouseName");
				showLoading();
				houseService.searchHouses(this, searchCallback,
						districtId, houseName, minPrice, maxPrice, statusId,
						orderId, houseType, houseTrait);
				// The tab texts are read from the shared criteria helper here rather than from the
				// extras.
				updateCriteriaText(false);

			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// The exit animation matches how the screen was entered: a direct launch pushed left, so
		// leaving pushes right.
		if (!isDirect)
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
		else
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The superclass saves state only below Honeycomb, so on newer versions nothing is written
		// to outState here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			super.onSaveInstanceState(outState);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.base_refresh_default;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
		// Reruns the whole load, including the criteria screen when not in direct mode.
		loadHouses();
	}

	public static void launch(Activity host) {
		Intent intent = new Intent(host, NewHouseListActivity.class);
		// Marks a direct launch, so the list searches right away instead of opening the criteria
		// screen.
		intent.putExtra("IsDirect", true);
		host.startActivity(intent);
		UIHelper.animSwitchActivity(host, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Ends the loading state a request started with showLoading.
	 */
	final void hideLoading() {
		showContent();
	}
}
